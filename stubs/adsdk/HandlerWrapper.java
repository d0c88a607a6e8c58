// Stand-in for the media player's handler wrapper type.
package adsdk;

public interface HandlerWrapper {
}
