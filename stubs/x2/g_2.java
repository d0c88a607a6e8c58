// Stand-in for MPAndroidChart's Utils (R8 name; the library is not served here): dp to pixels.
package x2;

import android.content.res.Resources;

public final class g_2 {
    private g_2() {
    }

    public static float d(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
