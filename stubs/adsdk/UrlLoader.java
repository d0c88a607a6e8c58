// Stand-in for an ads SDK loader: a url to load in a context. prepare records the context it was
// prepared for.
package adsdk;

import android.content.Context;

public class UrlLoader {
    public static Context preparedContext;
    public static boolean preparedFlag;

    public final Context context;
    public final String url;
    public final boolean flag;

    public UrlLoader(Context context, String url, boolean flag) {
        this.context = context;
        this.url = url;
        this.flag = flag;
    }

    public static void prepare(Context context, boolean flag) {
        preparedContext = context;
        preparedFlag = flag;
    }
}
