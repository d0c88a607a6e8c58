// Stand-in for the ads SDK's flag table. RECORD_DISPLAY_CUTOUT: record the display cutout.
package adsdk;

public class FlagTable {
    public static final FlagKey RECORD_DISPLAY_CUTOUT = new FlagKey(Boolean.FALSE);
}
