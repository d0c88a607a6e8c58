// Stand-in for MPAndroidChart's Description (the library is not served here): the chart's caption, which the
// app only switches off.
package com.github.mikephil.charting.components;

/**
 * No caption text here, whereas MPAndroidChart's Description shows a default label.
 */
public final class Description extends ComponentBase {
}
