/*
 * Function0 that returns the ViewModelStore of whichever owner ownerProducer yields when invoked;
 * both kind values run identical code.
 */
package app.ui.events;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.Common;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer, int kind) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.kind = kind;
        this.ownerProducer = ownerProducer;
    }

    public final ViewModelStore viewModelStore() {
        switch (this.kind) {
            case 0:
                // The producer is called on every invoke and its result is cast straight to
                // ViewModelStoreOwner, so it must return one or a ClassCastException follows.
                ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
                Common.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
                return store;
            default:
                ViewModelStore store2 = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
                Common.checkNotNullExpressionValue(store2, "ownerProducer().viewModelStore");
                return store2;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // invoke returns the store as Object, as Function0 requires.
                return viewModelStore();
            default:
                return viewModelStore();
        }
    }
}
