/*
 * These tests open the report of the loan from ScheduleFragmentTest through that class's helpers.
 * They tap a chart button and read the LineChart from the fragment being shown, after waiting
 * until its data is set. The four datasets are compared as "x:y" strings, one point per year
 * boundary. The tests also check labels, colours, axis formatting, a touch highlight with its
 * marker, and that the action bar comes back after pressing back.
 */
package com.lorlabex.amortiza.ui.loans;

import static com.lorlabex.amortiza.ui.loans.ScheduleFragmentTest.closeActivity;
import static com.lorlabex.amortiza.ui.loans.ScheduleFragmentTest.openReport;
import static com.lorlabex.amortiza.ui.loans.ScheduleFragmentTest.shownFragment;
import static com.lorlabex.amortiza.ui.loans.ScheduleFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.lorlabex.amortiza.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ui.ChartMarker;

/** The loan of ScheduleFragmentTest, drawn year by year: 2024 holds its first six installments, 2025 the rest. */
@RunWith(RobolectricTestRunner.class)
public class ChartFragmentTest {
    private LoansActivity activity;

    @After
    public void close() {
        // The activity opened by openReport is closed through ScheduleFragmentTest's helper, which
        // is the counterpart of opening it.
        closeActivity();
    }

    private LineChart open(int button) throws InterruptedException {
        activity.findViewById(button).performClick();
        LineChart chart = ((ChartFragment) shownFragment(activity)).getChart();
        // The chart's data is filled after the fragment is shown, so its points are read only once
        // the data is no longer null.
        waitFor(() -> chart.getData() != null);
        return chart;
    }

    private static List<String> points(DataSet set) {
        List<String> points = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            // Float toString gives values such as "823.63" or "0.0", which is the form the
            // expected lists use.
            points.add(entry.getX() + ":" + entry.getY());
        }
        return points;
    }

    private int color(int id) {
        return ContextCompat.getColor(activity, id);
    }

    @Test
    public void chartDrawsTheCumulativeLinesOfEachYearWithoutTheActionBar() throws Exception {
        activity = openReport();
        LineChart chart = open(R.id.report_regular_chart_button);

        // The action bar stays hidden only while the chart is shown. Pressing back below brings it
        // back.
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(4, chart.getData().c());
        // Index 0 to 3 hold balance, interest, principal and expenses, in that order.
        DataSet balance = chart.getData().getDataSetByIndex(0);
        DataSet interest = chart.getData().getDataSetByIndex(1);
        DataSet principal = chart.getData().getDataSetByIndex(2);
        DataSet expenses = chart.getData().getDataSetByIndex(3);
        assertEquals("Balance", balance.getLabel());
        assertEquals("Interest", interest.getLabel());
        assertEquals("Principal", principal.getLabel());
        assertEquals("Expenses", expenses.getLabel());
        assertEquals(color(R.color.chart_balance), balance.color);
        assertEquals(color(R.color.chart_interest), interest.color);
        assertEquals(color(R.color.chart_principal), principal.color);
        assertEquals(color(R.color.chart_expenses), expenses.color);
        // x is 0 at the start, 1 at the end of 2024 and 2 at the end of 2025. The balance runs
        // 1200, then 823.63, then 0.
        assertEquals(List.of("0.0:1200.0", "1.0:823.63", "2.0:0.0"), points(balance));
        assertEquals(List.of("0.0:0.0", "1.0:62.71", "2.0:117.22"), points(interest));
        // The principal is the repaid part of the balance: 1200 − 823.63 = 376.37 after 2024, and
        // the whole 1200 by the end.
        assertEquals(List.of("0.0:0.0", "1.0:376.37", "2.0:1200.0"), points(principal));
        // 5 of expenses and 2 of insurance a month.
        assertEquals(List.of("0.0:0.0", "1.0:42.0", "2.0:126.0"), points(expenses));
        // Axis labels carry the dollar sign and thousands grouping, with no decimals for whole
        // amounts.
        assertEquals("$1,200", chart.getAxisLeft().f.getAxisLabel(1200f, chart.getAxisLeft()));

        // A touch at the top right picks the principal's last point, and the marker shows it.
        long now = SystemClock.uptimeMillis();
        // A press at x = width and y = 0 lands at the top right of the chart, nearest to the last
        // and highest principal point.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, chart.getWidth(), 0, 0));
        // Dataset index 2 is the principal line.
        assertEquals(2, chart.getHighlight().dataSetIndex);
        assertEquals("$1,200", ((ChartMarker) chart.getMarker()).contentText.getText().toString());

        activity.getOnBackPressedDispatcher().onBackPressed();
        // The back press is handled on the main looper, so the looper is idled before the action
        // bar is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportActionBar().isShowing());

        // With the additional payments, the interest line counts the commissions and the balance falls faster.
        chart = open(R.id.report_extra_chart_button);
        assertEquals("Interest and commissions", chart.getData().getDataSetByIndex(1).getLabel());
        // By the end of 2024 the additional payments have taken the balance down to 642.44,
        // against 823.63 without them.
        assertEquals(List.of("0.0:1200.0", "1.0:642.44", "2.0:0.0"), points(chart.getData().getDataSetByIndex(0)));
        // 105 is fifteen months of 7, three fewer than the eighteen of the plain schedule, so the
        // loan is paid off sooner.
        assertEquals(List.of("0.0:0.0", "1.0:42.0", "2.0:105.0"), points(chart.getData().getDataSetByIndex(3)));
    }
}
