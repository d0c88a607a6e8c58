// Stand-in for MPAndroidChart's OnChartValueSelectedListener (R8 name; the library is not served here): told
// which value a touch picked; both calls do nothing unless a listener overrides them.
package v2;

import p2.Highlight;

public interface e_2 {
    default void onValueSelected(p2.e_2 entry, Highlight highlight) {
    }

    default void onNothingSelected() {
    }
}
