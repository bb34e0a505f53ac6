package garvavex.scarystories.ui.util;

import java.util.Random;

public class ProbabilityHelper {

    private static final Random random = new Random();

    /**
     * Succeeds with a chance of frequency percent: 0 never, 100 or more always.
     */
    public static boolean roll(long frequency) {
        return random.nextInt(100) < frequency;
    }
}
