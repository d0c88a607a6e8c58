/*
 * Makes equality ignore instance state: null or any non-StaticKey is never equal, and a StaticKey
 * argument is compared by checking StaticKeyValue.INSTANCE against itself. hashCode also comes
 * from that single instance, so all StaticKey objects hash alike.
 */
package app.ui.events;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class StaticKey {
    @Override
    public final boolean equals(Object other) {
        boolean isKey = other instanceof StaticKey;
        boolean equal;
        if (isKey && isKey) {
            StaticKeyValue value = StaticKeyValue.INSTANCE;
            Objects.requireNonNull((StaticKey) other);
            equal = m4.b_2.b(value, value);
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return StaticKeyValue.INSTANCE.hashCode();
    }

    public StaticKey(Function0 producer) {}
}
