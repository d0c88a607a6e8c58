package hashing;

/**
 * One step of a data class's hashCode: adds the text's hash to the running value, then multiplies.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(String text, int accumulated, int multiplier) {
        return (accumulated + text.hashCode()) * multiplier;
    }
}
