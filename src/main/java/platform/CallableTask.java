package platform;

import android.content.Context;
import android.net.Uri;

import adsdk.LoaderHandle;
import adsdk.Probe;
import adsdk.RequestHolder;
import adsdk.ServiceLocator;
import adsdk.UrlLoader;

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
        // Kind 1 expects a Uri; any other kind expects a RequestHolder. For the latter, UrlLoader.prepare runs
        // on the context before the returned LoaderHandle is built.
        switch (kind) {
            case 1:
                final Uri uri = (Uri) source;
                final Probe instance = AppUtils.PROBE;
                final AppUtils appUtils = ServiceLocator.INSTANCE.utils;
                return AppUtils.handleUri(uri);
            default:
                final RequestHolder requestHolder = (RequestHolder) source;
                final String url = requestHolder.m.m;
                final Context context = requestHolder.p;
                UrlLoader.prepare(context, false);
                return new LoaderHandle(new UrlLoader(context, url, false));
        }
    }
}
