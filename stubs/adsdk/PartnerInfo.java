// Stand-in for the Open Measurement partner (integration name and version).
package adsdk;

public class PartnerInfo {
    public final String name;
    public final String version;

    private PartnerInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static PartnerInfo create(String name, String version) {
        return new PartnerInfo(name, version);
    }
}
