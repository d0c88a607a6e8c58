// Stand-in for the dynamic module loader's version policy: which of a module's local and remote versions to use.
package app.locale;

import android.content.Context;

public interface ResultComparer {
    ComparisonResult compare(Context context, String moduleId, ValueSource source);
}
