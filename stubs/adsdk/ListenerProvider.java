// Stand-in for the ads SDK's listener-set provider type.
package adsdk;

public interface ListenerProvider {
}
