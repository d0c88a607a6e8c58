// Stand-in for the ads SDK's shared settings: the recorded display cutout (null until recorded).
package platform;

public class CalculatorRegistryImpl implements CalculatorRegistry {
    private String cutoutString;

    public String getCutoutString() {
        return cutoutString;
    }

    public void setCutoutString(String cutoutString) {
        this.cutoutString = cutoutString;
    }
}
