/*
 * Returns an int code unchanged as its hash, so equal codes always hash equal.
 */
package enums;

/**
 * Hash of an enum held as its int code: the code itself.
 */
public final class IntHashes {
    private IntHashes() {
    }

    public static int hash(int value) {
        return value;
    }
}
