// Stand-in for an ads SDK flag key (R8 name), with the value it has until one is set.
package c4;

public class cl {
    public final Object defaultValue;

    public cl(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
