package util;

/** One step of a Kotlin data-class hashCode: folds a string field into the running hash. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(String value, int acc, int multiplier) {
        // Adds before multiplying: combine("a", 0, 31) is (0 + 97) * 31 = 3007. Overflow wraps as
        // int arithmetic does.
        return (acc + value.hashCode()) * multiplier;
    }
}
