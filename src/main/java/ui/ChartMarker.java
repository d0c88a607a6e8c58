package ui;

import android.content.Context;
import android.widget.TextView;

import com.lorlabex.amortiza.R;

import o2.g_2;

import x2.c_2;

public final class ChartMarker extends g_2 {
    public final TextView contentText;

    public ChartMarker(final Context context, final int resId) {
        super(context, resId);
        contentText = findViewById(R.id.tvContent);
    }

    @Override
    public c_2 getOffset() {
        // Centres the marker horizontally on the point and puts it entirely above it.
        return new c_2(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(p2.e_2 entry, p2.Highlight highlight) {
        // Shows the touched value labelled as the left axis labels it.
        o2.a_2 axis = getChartView().getAxisLeft();
        contentText.setText(axis.f.a(entry.getY(), axis));
        super.refreshContent(entry, highlight);
    }
}
