// Stand-in for an ads SDK loader (R8 name): a url to load in a context. q records the context it was
// prepared for.
package c4;

import android.content.Context;

public class a6_2 {
    public static Context preparedContext;
    public static boolean preparedFlag;

    public final Context context;
    public final String url;
    public final boolean flag;

    public a6_2(Context context, String url, boolean flag) {
        this.context = context;
        this.url = url;
        this.flag = flag;
    }

    public static void q(Context context, boolean flag) {
        preparedContext = context;
        preparedFlag = flag;
    }
}
