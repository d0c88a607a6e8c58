/*
 * Resolves the URL against the context when built and wraps it in an HttpPinger, and run pings it
 * with the third argument. The url field holds that third argument, not the URL.
 */
package platform;

import android.content.Context;

import adsdk.HttpPinger;
import adsdk.ServiceLocator;

public final class UrlTaskRunner extends TaskBase {
    public final String url;

    public final HttpPinger loader;

    public UrlTaskRunner(final Context context,
                         final String url,
                         final String value) {
        String uri = ServiceLocator.INSTANCE.utils.resolveUrl(context, url);
        loader = new HttpPinger(uri);
        this.url = value;
    }

    @Override
    public final void run() {
        loader.ping(url);
    }
}
