// Stand-in for the Open Measurement creative type.
package adsdk;

public enum CreativeType {
    HTML_DISPLAY, NATIVE_DISPLAY, VIDEO
}
