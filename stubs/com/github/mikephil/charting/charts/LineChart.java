// Stand-in for MPAndroidChart's LineChart (the library is not served here): it holds the line data, axes,
// legend, description and marker the app sets, and draws the data sets simply: one polyline with circles per
// set over the values' range, the left axis's labels at the lowest and highest value, and the legend's labels.
// A touch picks the nearest value, hands it to the marker and the listener, and the marker is drawn there.
// The stand-in neither pans, zooms nor animates.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends View {
    public final Animator G = new Animator();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private OnChartValueSelectedListener listener;
    private MarkerView marker;
    private Highlight highlight;
    private boolean touchEnabled = true;
    private boolean highlightPerDragEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The chart's animator; animating only redraws the chart whole. */
    public final class Animator {
        public void animateXY(int durationMillisX, int durationMillisY) {
            invalidate();
        }
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        this.highlight = null;
        invalidate();
    }

    /** notifyDataSetChanged: the data's entries changed. */
    public void f() {
        this.highlight = null;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public Highlight getHighlight() {
        return highlight;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDragEnabled = enabled;
    }

    /** The stand-in neither drags, flings, zooms nor draws a grid background: these settings change nothing. */
    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    private boolean hasEntries() {
        if (data == null) {
            return false;
        }
        for (DataSet set : data.i) {
            if (set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    /** The values' range: xMin, xMax, yMin, yMax. */
    private float[] range() {
        float[] range = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (DataSet set : data.i) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                range[0] = Math.min(range[0], entry.getX());
                range[1] = Math.max(range[1], entry.getX());
                range[2] = Math.min(range[2], entry.getY());
                range[3] = Math.max(range[3], entry.getY());
            }
        }
        return range;
    }

    /** The content's bounds in pixels for the values' range (of a chart with entries): left, top, right, bottom. */
    private float[] content(float[] range) {
        paint.setTextSize(axisLeft.d);
        float left = getPaddingLeft() + Utils.convertDpToPixel(4f);
        if (axisLeft.a) {
            left += Math.max(paint.measureText(axisLeft.label(range[2])), paint.measureText(axisLeft.label(range[3])));
        }
        float top = getPaddingTop() + Utils.convertDpToPixel(8f) + (legend.a && data != null ? data.c() * legend.d * 1.4f + legend.c : 0f);
        return new float[] {left + Utils.convertDpToPixel(4f), top, getWidth() - getPaddingRight() - Utils.convertDpToPixel(8f),
                getHeight() - getPaddingBottom() - Utils.convertDpToPixel(8f)};
    }

    private float pixelX(float x, float[] range, float[] content) {
        float span = range[1] - range[0];
        return content[0] + (span == 0f ? 0f : (x - range[0]) / span * (content[2] - content[0]));
    }

    private float pixelY(float y, float[] range, float[] content) {
        float span = range[3] - range[2];
        return content[3] - (span == 0f ? 0f : (y - range[2]) / span * (content[3] - content[1]));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no entries this stub draws nothing at all, while MPAndroidChart's LineChart shows
        // its no-data text in the chart instead.
        if (!hasEntries()) {
            return;
        }
        float[] range = range();
        float[] content = content(range);
        if (legend.a) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(legend.d);
            float y = getPaddingTop() + legend.c;
            for (DataSet set : data.i) {
                y += legend.d * 1.4f;
                paint.setColor(set.color);
                canvas.drawRect(content[0], y - legend.d, content[0] + legend.d, y, paint);
                paint.setColor(legend.e);
                canvas.drawText(set.getLabel(), content[0] + legend.d * 1.5f, y, paint);
            }
        }
        // Only the left axis gets labels here, and only at the lowest and highest value; the
        // library by default also draws the right axis, the x axis labels, grid lines and the
        // description text, none of which this stub ever draws.
        if (axisLeft.a) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(axisLeft.d);
            paint.setColor(axisLeft.e);
            float x = getPaddingLeft() + Utils.convertDpToPixel(4f);
            canvas.drawText(axisLeft.label(range[3]), x, pixelY(range[3], range, content) + axisLeft.d / 2, paint);
            canvas.drawText(axisLeft.label(range[2]), x, pixelY(range[2], range, content), paint);
        }
        for (DataSet set : data.i) {
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = pixelX(entry.getX(), range, content);
                float y = pixelY(entry.getY(), range, content);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Utils.convertDpToPixel(line != null ? line.lineWidth : 1f));
            paint.setColor(set.color);
            canvas.drawPath(path, paint);
            if (line != null) {
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry entry = set.getEntryForIndex(i);
                    float x = pixelX(entry.getX(), range, content);
                    float y = pixelY(entry.getY(), range, content);
                    paint.setColor(line.circleColor);
                    canvas.drawCircle(x, y, Utils.convertDpToPixel(line.circleRadius), paint);
                    paint.setColor(line.C);
                    canvas.drawCircle(x, y, Utils.convertDpToPixel(line.circleRadius) / 2, paint);
                }
            }
        }
        if (highlight != null && marker != null) {
            marker.draw(canvas, pixelX(highlight.entry.getX(), range, content), pixelY(highlight.entry.getY(), range, content));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        int action = event.getActionMasked();
        // This stub selects on press and on drag; MPAndroidChart selects on a tap, and a second
        // tap on the value already highlighted clears the highlight, which never happens in this
        // stub.
        if (action != MotionEvent.ACTION_DOWN && (action != MotionEvent.ACTION_MOVE || !highlightPerDragEnabled)) {
            return true;
        }
        if (!hasEntries()) {
            highlight = null;
            if (listener != null) {
                listener.onNothingSelected();
            }
            return true;
        }
        float[] range = range();
        float[] content = content(range);
        Highlight nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        for (int index = 0; index < data.c(); index++) {
            DataSet set = data.getDataSetByIndex(index);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = pixelX(entry.getX(), range, content);
                float y = pixelY(entry.getY(), range, content);
                float distance = (float) Math.hypot(x - event.getX(), y - event.getY());
                // Any touch selects the nearest value however far from it the touch lands, unlike
                // the library, which selects nothing when the closest value lies beyond the
                // chart's maximum highlight distance.
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = new Highlight(index, entry);
                }
            }
        }
        highlight = nearest;
        if (marker != null) {
            marker.refreshContent(nearest.entry, nearest);
        }
        if (listener != null) {
            listener.onValueSelected(nearest.entry, nearest);
        }
        invalidate();
        return true;
    }
}
