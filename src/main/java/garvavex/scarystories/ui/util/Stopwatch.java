package garvavex.scarystories.ui.util;

/**
 * Measures the milliseconds since the last start(). Before the first start it counts from the
 * epoch, so the elapsed time is already large.
 */
public class Stopwatch {

    private long startTime = 0;

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public long elapsedTime() {
        return System.currentTimeMillis() - startTime;
    }
}
