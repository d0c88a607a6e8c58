// Stand-in for the ads SDK's impression type as it comes from an ad response (its name in value).
package adsdk;

public class ImpressionTypeValue {
    public final String value;

    public ImpressionTypeValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
