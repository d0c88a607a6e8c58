// Stand-in for MPAndroidChart's YAxis (the library is not served here).
package o2;

public final class YAxis extends a_2 {
}
