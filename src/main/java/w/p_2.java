package w;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Static helpers that the release build merged under one name: Kotlin's lazy and a view model's scope.
 */
public final class p_2 {
    private p_2() {
    }

    public static <T> Lazy<T> x(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static CoroutineScope u(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** A fragment's view model from the store and factory producers, created with the fragment's extras. */
    public static <VM extends androidx.lifecycle.ViewModel> Lazy<VM> m(androidx.fragment.app.Fragment fragment, kotlin.reflect.KClass<VM> viewModelClass,
            Function0<? extends androidx.lifecycle.ViewModelStore> storeProducer, Function0<? extends androidx.lifecycle.ViewModelProvider.Factory> factoryProducer) {
        return androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer,
                fragment::getDefaultViewModelCreationExtras, factoryProducer);
    }
}
