package enums;

/**
 * Hash of an enum that the release build unboxed to its int code: the code itself.
 */
public final class IntHashes {
    private IntHashes() {
    }

    public static int hash(int value) {
        return value;
    }
}
