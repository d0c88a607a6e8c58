/*
 * One check that a parameter is non-null; Intrinsics throws with the parameter's name in the
 * message.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

/** Static checks of the option lists. */
public final class Checks {

    public static void requireParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    private Checks() {
    }
}
