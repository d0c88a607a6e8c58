// Stand-in for MPAndroidChart's Description (the library is not served here): the chart's caption, which the
// app only switches off.
package o2;

public final class Description extends ComponentBase {
}
