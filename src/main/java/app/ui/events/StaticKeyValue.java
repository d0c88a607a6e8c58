/*
 * A single shared instance; the private constructor prevents other instances.
 */
package app.ui.events;

/**
 * The one value every StaticKey compares and hashes by.
 */
public final class StaticKeyValue {
    public static final StaticKeyValue INSTANCE = new StaticKeyValue();

    private StaticKeyValue() {
    }
}
