package unnamed;

import java.util.Random;

/**
 * The app's random numbers.
 */
public final class RandomSource {
    public static final RandomSource INSTANCE = new RandomSource();

    private final Random random = new Random();

    private RandomSource() {
    }

    /** A random int from {@code from} (included) to {@code until} (excluded). */
    public final int nextInt(int from, int until) {
        if (until <= from) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ")");
        }
        return from + random.nextInt(until - from);
    }
}
