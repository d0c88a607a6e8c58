/*
 * Folds one string field into a running hash.
 */
package hashing;

/**
 * One step of a data class's hashCode: adds the text's hash (0 for null) to the running value, then multiplies.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(String text, int accumulated, int multiplier) {
        // For "a", an accumulated 7 and a multiplier of 31: (7 + 97) × 31 = 3224. Int overflow
        // wraps silently.
        return (accumulated + (text == null ? 0 : text.hashCode())) * multiplier;
    }
}
