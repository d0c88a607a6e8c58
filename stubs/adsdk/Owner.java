// Stand-in for the Open Measurement event owner.
package adsdk;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}
