// Stand-in for MPAndroidChart's XAxis (the library is not served here).
package o2;

public final class XAxis extends a_2 {
}
