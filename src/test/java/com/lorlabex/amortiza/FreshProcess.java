/*
 * One hook runs before each test's application is created and sets every static that outlives a
 * test back to its starting value. Fields it can reach directly are set to null. The private ones
 * in the app, AppCompat and lifecycle are written through reflection. If a field can no longer be
 * found, setup stops with an IllegalStateException instead of letting the test run over stale
 * state.
 */
package com.lorlabex.amortiza;

import com.lorlabex.amortiza.data.AppDatabase;
import com.lorlabex.amortiza.ui.loans.LoansActivity;

import app.locale.LocaleManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;
import java.util.Collection;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric keeps the app's static fields from one test to the next, while each test stands for a new
 * process. Before each test's application is created, this clears the app's process-wide state as a new
 * process finds it: the locale manager (whose second start throws), the database, the review flag, and AppCompat's night
 * mode with its list of live activities (which a night mode change would otherwise recreate), and lifecycle's
 * shared view-model factory (which would hand an earlier test's application, so its database, to the view models).
 * Robolectric finds it through META-INF/services and loads it with the app's classes.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // With the manager gone, the next application start can create it again instead of
        // throwing.
        LocaleManager.instance = null;
        if (AppDatabase.instance != null) {
            // A query the last test left running may be opening the database, and Room's close would then wait
            // for the opening while the opening waits for the close: the database is opened here first.
            AppDatabase.instance.getOpenHelper().getWritableDatabase();
            // The connection is closed before the reference is dropped, so no open handle on the
            // file is left behind for the next test.
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        try {
            Field reviewRequested = LoansActivity.class.getDeclaredField("reviewRequested");
            reviewRequested.setAccessible(true);
            // All four fields are static, so the receiver passed to Field.set and Field.get is
            // null.
            reviewRequested.set(null, false);
            Field nightMode = AppCompatDelegate.class.getDeclaredField("sDefaultNightMode");
            nightMode.setAccessible(true);
            nightMode.setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
            Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((Collection<?>) delegates.get(null)).clear();
            Field viewModelFactory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
            viewModelFactory.setAccessible(true);
            viewModelFactory.set(null, null);
        } catch (ReflectiveOperationException e) {
            // The checked reflection exception is wrapped in an unchecked one so that the hook's
            // signature stays as the interface declares it.
            throw new IllegalStateException(e);
        }
    }
}
