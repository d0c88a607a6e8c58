/*
 * A zero-argument function returning the ViewModelStore of the owner that LazyOwners.ownerOf
 * obtains from the Lazy. The store is fetched each time invoke runs, not at construction, so it
 * must not be called before that owner can be produced. Every kind value runs the same lookup.
 * Together with ViewModelFactoryLazy over the same Lazy, it can supply one view model provider.
 */
package app.ui.events;

import androidx.lifecycle.ViewModelStore;

import coroutines.LazyOwners;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLazy extends Lambda implements Function0 {
    public final int kind;
    public final Lazy owner;

    public ViewModelStoreLazy(Lazy owner, int kind) {
        // Arity 0 tells Kotlin's Lambda base class that this function takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final ViewModelStore computeStore() {
        switch (kind) {
            case 0:
                return LazyOwners.ownerOf(owner).getViewModelStore();
            case 1:
                return LazyOwners.ownerOf(owner).getViewModelStore();
            case 2:
                return LazyOwners.ownerOf(owner).getViewModelStore();
            case 3:
                return LazyOwners.ownerOf(owner).getViewModelStore();
            default:
                return LazyOwners.ownerOf(owner).getViewModelStore();
        }
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return computeStore();
            case 1:
                return computeStore();
            case 2:
                return computeStore();
            case 3:
                return computeStore();
            default:
                return computeStore();
        }
    }
}
