// Stand-in for the dynamic module loader's versions interface: a module's local and remote version.
package app.locale;

import android.content.Context;

public interface ValueSource {
    /** The version of the module held locally. */
    int getLeftValue(Context context, String moduleId);

    /** The version of the module a remote provider offers. */
    int getRightValue(Context context, String moduleId, boolean forceStaging);
}
