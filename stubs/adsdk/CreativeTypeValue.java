// Stand-in for the ads SDK's creative type as it comes from an ad response (its name in value).
package adsdk;

public class CreativeTypeValue {
    public final String value;

    public CreativeTypeValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
