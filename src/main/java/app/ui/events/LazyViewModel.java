package app.ui.events;

import androidx.fragment.app.u_2;

import functions.Producer;
import lambdas.LambdaBase;
import navigation.BackStackEntry;

/**
 * Producer returning the back stack entry for destinationId, looked up through the fragment on
 * every invoke.
 */
public final class LazyViewModel extends LambdaBase implements Producer {
    public final int kind;
    public final u_2 fragment;
    public final int destinationId;

    public LazyViewModel(u_2 fragment, int destinationId, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.destinationId = destinationId;
    }

    public final BackStackEntry computeEntry() {
        // All kinds, unknown values included, perform the same lookup.
        switch (kind) {
            case 0:
                return m4.b_2.Q(fragment).getBackStackEntry(destinationId);
            case 1:
                return m4.b_2.Q(fragment).getBackStackEntry(destinationId);
            case 2:
                return m4.b_2.Q(fragment).getBackStackEntry(destinationId);
            case 3:
                return m4.b_2.Q(fragment).getBackStackEntry(destinationId);
            default:
                return m4.b_2.Q(fragment).getBackStackEntry(destinationId);
        }
    }

    @Override
    public Object invoke() {
        // Nothing is cached; each call repeats the lookup.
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
