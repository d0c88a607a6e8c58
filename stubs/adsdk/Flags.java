// Stand-in for the ads SDK's flag keys.
package adsdk;

public class Flags {
    public static final Object omidEnabled = "omidEnabled";
}
