/*
 * Marker view that fills its text view from the touched entry and is drawn centred above the
 * touched point. The left axis's formatter turns the value into text.
 */
package ui;

import android.content.Context;
import android.widget.TextView;

import com.lorlabex.amortiza.R;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public final class ChartMarker extends MarkerView {
    public final TextView contentText;

    public ChartMarker(final Context context, final int resId) {
        super(context, resId);
        contentText = findViewById(R.id.tvContent);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height; for example, a 120x40 marker is
        // drawn from (-60,-40) relative to the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // Shows the touched value labelled as the left axis labels it.
        AxisBase axis = getChartView().getAxisLeft();
        contentText.setText(axis.f.getAxisLabel(entry.getY(), axis));
        // The superclass call comes after the text is set, so it measures and lays out the view
        // with the new content.
        super.refreshContent(entry, highlight);
    }
}
