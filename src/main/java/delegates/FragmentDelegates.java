/*
 * Creates lazily initialized values and fragment-scoped view models through the Kotlin and
 * AndroidX lazy factories.
 */
package delegates;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Static helpers of the fragments' delegates: lazy values and view models. */
public final class FragmentDelegates {

    public static Lazy lazy(Function0 initializer) {
        // LazyKt.lazy uses synchronized mode, so the initializer runs at most once even across
        // threads.
        return LazyKt.lazy(initializer);
    }

    /**
     * The view model of the class from the store and factory producers, created on first use with the fragment's
     * default creation extras.
     */
    public static Lazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 factoryProducer) {
        // The extras are passed as a method reference, so getDefaultViewModelCreationExtras is
        // called only when the view model is first built, not here.
        return FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer,
                fragment::getDefaultViewModelCreationExtras, factoryProducer);
    }

    private FragmentDelegates() {
    }
}
