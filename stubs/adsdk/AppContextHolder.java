// Stand-in for the Open Measurement application context holder.
package adsdk;

import android.content.Context;

public class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    public Context context;
}
