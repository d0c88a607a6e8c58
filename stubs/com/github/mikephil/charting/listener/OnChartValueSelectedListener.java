// Stand-in for MPAndroidChart's OnChartValueSelectedListener (the library is not served here): told
// which value a touch picked; both calls do nothing unless a listener overrides them.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    /**
     * Abstract in MPAndroidChart, but empty defaults here.
     */
    default void onValueSelected(Entry entry, Highlight highlight) {
    }

    default void onNothingSelected() {
    }
}
