package delegates;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import w.p_2;

/** R8-merged static helpers of the fragments' delegates: lazy values and view models. */
public final class FragmentDelegates {

    public static Lazy lazy(Function0 initializer) {
        return p_2.x(initializer);
    }

    /**
     * The view model of the class from the store and factory producers, created on first use with the fragment's
     * default creation extras.
     */
    public static Lazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 factoryProducer) {
        return p_2.m(fragment, viewModelClass, storeProducer, factoryProducer);
    }

    private FragmentDelegates() {
    }
}
