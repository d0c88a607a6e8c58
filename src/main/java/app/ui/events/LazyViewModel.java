/*
 * A zero-argument Kotlin function that, when invoked, finds the NavController hosting the fragment
 * and returns the back stack entry for destinationId. That makes it usable as a lazy producer of a
 * navigation-scoped owner, evaluated only when first needed rather than at construction. Every
 * kind value runs the same lookup. It must be invoked while the fragment sits inside a
 * NavHostFragment and the destination is on the back stack; otherwise the Navigation library
 * throws.
 */
package app.ui.events;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;

public final class LazyViewModel extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;
    public final int destinationId;

    public LazyViewModel(Fragment fragment, int destinationId, int kind) {
        // Arity 0 tells Kotlin's Lambda base class that this function takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.destinationId = destinationId;
    }

    public final NavBackStackEntry computeEntry() {
        switch (kind) {
            case 0:
                return NavHostFragment.findNavController(fragment).getBackStackEntry(destinationId);
            case 1:
                return NavHostFragment.findNavController(fragment).getBackStackEntry(destinationId);
            case 2:
                return NavHostFragment.findNavController(fragment).getBackStackEntry(destinationId);
            case 3:
                return NavHostFragment.findNavController(fragment).getBackStackEntry(destinationId);
            default:
                return NavHostFragment.findNavController(fragment).getBackStackEntry(destinationId);
        }
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return computeEntry();
            case 1:
                return computeEntry();
            case 2:
                return computeEntry();
            case 3:
                return computeEntry();
            default:
                return computeEntry();
        }
    }
}
