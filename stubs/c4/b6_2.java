// Stand-in for the ads SDK's wrapper of a loader (R8 name).
package c4;

public class b6_2 {
    public final a6_2 loader;

    public b6_2(a6_2 loader) {
        this.loader = loader;
    }
}
