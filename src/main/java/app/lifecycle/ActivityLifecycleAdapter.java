/*
 * Forwards activity creation to a Kotlin function once registered with the Application; the
 * function's result is ignored.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.functions.Function1;

/**
 * Hands each created activity to the callback; the other lifecycle events are ignored.
 */
public final class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {

    public final Function1 callback;

    public ActivityLifecycleAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs during the activity's super.onCreate, so what the callback sets, such as the
        // locale, is in place before code after that call inflates views.
        callback.invoke(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
