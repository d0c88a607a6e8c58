// Stand-in for the ads SDK's wrapper of a loader.
package adsdk;

public class LoaderHandle {
    public final UrlLoader loader;

    public LoaderHandle(UrlLoader loader) {
        this.loader = loader;
    }
}
