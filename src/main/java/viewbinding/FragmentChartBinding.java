/*
 * Pairs the fragment_chart root with its LineChart so the chart is set up through a typed field.
 * The public constructor takes views that have already been found, and getRoot returns the layout
 * to show.
 */
package viewbinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

/**
 * View binding of fragment_chart: the chart.
 */
public final class FragmentChartBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LineChart scheduleChart;

    public FragmentChartBinding(ConstraintLayout rootView, LineChart scheduleChart) {
        this.rootView = rootView;
        this.scheduleChart = scheduleChart;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
