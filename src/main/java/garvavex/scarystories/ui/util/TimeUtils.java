package garvavex.scarystories.ui.util;

public class TimeUtils {

    /**
     * Reading time in whole minutes, at least one, for length words read at wordsPerMinute; for
     * example 1000 words at 220 words per minute give 5.
     */
    public static int getDuration(long length, int wordsPerMinute) {
        return Math.max(1, Math.round((float) length / wordsPerMinute));
    }
}
