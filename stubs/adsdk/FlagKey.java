// Stand-in for an ads SDK flag key, with the value it has until one is set.
package adsdk;

public class FlagKey {
    public final Object defaultValue;

    public FlagKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
