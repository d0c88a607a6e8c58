/*
 * Unwraps the back-stack entry that a Lazy holds, for use as a view model's owner.
 */
package coroutines;

import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;

/**
 * The owner behind a navigation-graph scoped view model: the back-stack entry a lazy holds.
 */
public final class LazyOwners {
    private LazyOwners() {
    }

    public static NavBackStackEntry ownerOf(Lazy entry) {
        // getValue runs the lazy's initializer on the first call. A held value of another type
        // throws ClassCastException.
        return (NavBackStackEntry) entry.getValue();
    }
}
