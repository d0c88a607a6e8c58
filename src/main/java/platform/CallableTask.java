package platform;

import android.content.Context;
import android.net.Uri;

import c4.a6_2;
import c4.b6_2;
import c4.ey0;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object source;

    public CallableTask(final Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        // Kind 1 expects a Uri; any other kind expects an f3.k_2. For the latter, a6_2.q runs on
        // the context before the returned b6_2 is built.
        switch (kind) {
            case 1:
                final Uri uri = (Uri) source;
                final ey0 instance = AppUtils.PROBE;
                final AppUtils appUtils = f3.l_2.B.c;
                return AppUtils.handleUri(uri);
            default:
                final f3.k_2 requestHolder = (f3.k_2) source;
                final String url = requestHolder.m.m;
                final Context context = requestHolder.p;
                a6_2.q(context, false);
                return new b6_2(new a6_2(context, url, false));
        }
    }
}
