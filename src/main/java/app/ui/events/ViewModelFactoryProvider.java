/*
 * Function0 that supplies the ViewModelProvider.Factory for a fragment's view model lookup. Each
 * invoke calls ownerProducer and uses the returned owner's default factory when it has one.
 * Otherwise it falls back to the fragment's own default factory. Both kind values run identical
 * code.
 */
package app.ui.events;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.Common;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;
    /**
     * Called on every invoke and not cached, so the owner is looked up fresh each time.
     */
    public final Function0 ownerProducer;

    public ViewModelFactoryProvider(Function0 ownerProducer, Fragment fragment, int kind) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.kind = kind;
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    public final ViewModelProvider.Factory defaultViewModelProviderFactory() {
        int kind = this.kind;
        HasDefaultViewModelProviderFactory factoryOwner = null;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Object owner = this.ownerProducer.invoke();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                // An owner that is not a HasDefaultViewModelProviderFactory, or one that returns
                // null, leaves factory null and triggers the fallback.
                ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (factory == null) {
                    // Fragment.getDefaultViewModelProviderFactory throws IllegalStateException if
                    // the fragment is not attached, so invoke must run after attachment.
                    factory = fragment.getDefaultViewModelProviderFactory();
                }
                Common.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
                return factory;
            default:
                Object owner2 = this.ownerProducer.invoke();
                if (owner2 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner2;
                }
                ViewModelProvider.Factory factory2 = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (factory2 == null) {
                    factory2 = fragment.getDefaultViewModelProviderFactory();
                }
                Common.checkNotNullExpressionValue(factory2, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
                return factory2;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // invoke returns the factory as Object, as Function0 requires.
        switch (this.kind) {
            case 0:
                return defaultViewModelProviderFactory();
            default:
                return defaultViewModelProviderFactory();
        }
    }
}
