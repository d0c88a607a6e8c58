/*
 * Invoked with each created activity, whose resources are given the manager's locale before its
 * title is set from its label resource.
 */
package app.handlers;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import app.locale.LocaleManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies the stored locale to each new activity (kind 2) and sets its title again from its label, which
 * was resolved before the locale changed.
 */
public final class ActivityLocaleHandler implements Function1<Activity, Unit> {

    public final LocaleManager manager;

    public ActivityLocaleHandler(LocaleManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public Unit invoke(Activity activity) {
        manager.localeUpdater.setLocale(activity, manager.getLocale2());
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
            // labelRes is 0 when the manifest gives the activity no label resource, so its title
            // is left as it is.
            if (info.labelRes != 0) {
                activity.setTitle(info.labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // invoke cannot throw checked exceptions, so a failed lookup is rethrown unchecked,
            // failing the activity's creation.
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
