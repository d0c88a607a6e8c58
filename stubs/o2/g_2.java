// Stand-in for MPAndroidChart's MarkerView (R8 name; the library is not served here): a layout shown over the
// touched value; the chart refreshes it with the value, then draws it at the value moved by its offset.
package o2;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;

import p2.Highlight;
import p2.e_2;
import x2.c_2;

public class g_2 extends RelativeLayout {
    private LineChart chartView;

    public g_2(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        measureAndLayout();
    }

    public void setChartView(LineChart chart) {
        this.chartView = chart;
    }

    public LineChart getChartView() {
        return chartView;
    }

    public c_2 getOffset() {
        return new c_2(0f, 0f);
    }

    /** Called with the touched value before the marker is drawn. */
    public void refreshContent(e_2 entry, Highlight highlight) {
        measureAndLayout();
    }

    public void draw(Canvas canvas, float posX, float posY) {
        c_2 offset = getOffset();
        int saved = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saved);
    }

    private void measureAndLayout() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
