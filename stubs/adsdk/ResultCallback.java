// Stand-in for the ads SDK's cache-hit future callback.
package adsdk;

public interface ResultCallback {
    void onCacheHit(Object result);

    void onCacheHitFailure(Throwable failure);
}
