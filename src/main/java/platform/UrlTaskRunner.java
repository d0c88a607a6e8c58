package platform;

import android.content.Context;

import c4.ux;

public final class UrlTaskRunner extends TaskBase {
    public final String url;

    public final ux loader;

    public UrlTaskRunner(final Context context,
                         final String url,
                         final String value) {
        String uri = f3.l_2.B.c.resolveUrl(context, url);
        loader = new ux(uri);
        // This field holds value, not the resolved url; run() passes it to the loader.
        this.url = value;
    }

    @Override
    public final void run() {
        loader.c(url);
    }
}
