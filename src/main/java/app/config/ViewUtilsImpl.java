/*
 * Both getters return the static LocaleManager.instance and fail with IllegalStateException until
 * it has been assigned; the marker argument is ignored.
 */
package app.config;

import app.locale.LocaleManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The locale manager's companion: hands out the one instance MainApplication set up.
 */
public final class ViewUtilsImpl {

    public ViewUtilsImpl(DefaultConstructorMarker marker) {
    }

    public final LocaleManager getInstance() {
        LocaleManager manager = LocaleManager.instance;
        if (manager == null) {
            throw new IllegalStateException("LocaleManager should be initialized first");
        }
        return manager;
    }

    public final LocaleManager getLocaleManager() {
        return getInstance();
    }
}
