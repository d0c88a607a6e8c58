/*
 * A zero-argument function returning the default ViewModelProvider.Factory of the owner that
 * LazyOwners.ownerOf obtains from the Lazy. The owner is resolved each time invoke runs, not at
 * construction, so the call must come only once that owner can be produced. Every kind value runs
 * the same lookup. Built over the same Lazy as ViewModelStoreLazy, the two can supply the factory
 * and the store for one view model provider.
 */
package app.ui.events;

import androidx.lifecycle.ViewModelProvider;

import coroutines.LazyOwners;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLazy extends Lambda implements Function0 {
    public final int kind;
    public final Lazy owner;

    public ViewModelFactoryLazy(Function0 producer, Lazy owner, int kind) {
        // Arity 0 tells Kotlin's Lambda base class that this function takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final ViewModelProvider.Factory computeFactory() {
        switch (kind) {
            case 0:
                return LazyOwners.ownerOf(owner).getDefaultViewModelProviderFactory();
            case 1:
                return LazyOwners.ownerOf(owner).getDefaultViewModelProviderFactory();
            case 2:
                return LazyOwners.ownerOf(owner).getDefaultViewModelProviderFactory();
            case 3:
                return LazyOwners.ownerOf(owner).getDefaultViewModelProviderFactory();
            default:
                return LazyOwners.ownerOf(owner).getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return computeFactory();
            case 1:
                return computeFactory();
            case 2:
                return computeFactory();
            case 3:
                return computeFactory();
            default:
                return computeFactory();
        }
    }
}
