/*
 * Thin static wrappers that send null checks to androidx Preconditions and Kotlin's Intrinsics,
 * and the navigation-controller lookup to NavHostFragment.
 */
package checks;

import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

/** Static checks. */
public final class Checks {
    /** Throws IllegalArgumentException with the message when the value is null. */
    public static void notNull(Object value, String message) {
        Preconditions.checkArgument(value != null, message);
    }

    public static void checkParameter(Object value, String name) {
        // Throws when the value is null and names the parameter in the message, as Kotlin does for
        // a non-null parameter.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Fails on a null value and puts the expression text in the message.
     */
    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static NavController findNavController(Fragment fragment) {
        // Walks up from the fragment to the NavHostFragment that hosts it and returns that host's
        // controller; it throws IllegalStateException when no host is found.
        return NavHostFragment.findNavController(fragment);
    }
}
