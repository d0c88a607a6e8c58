/*
 * Reacts to LiveData values for a fragment, with value choosing how they are handled. For 0 the
 * owner must be a ChartFragment and the value an AmortizationData. The chart is configured, and
 * its four line data sets are either refilled in place or created on the first delivery. Any other
 * value treats the owner as a FormFragment and the value as a loan id, then navigates to the
 * report screen.
 */
package app.ui.events

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.amortization.AmortizationData
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Utils
import com.lorlabex.amortiza.R
import com.lorlabex.amortiza.ui.loans.ChartFragment
import com.lorlabex.amortiza.ui.loans.FormFragment
import ui.ChartMarker
import ui.CurrencyValueFormatter
import androidx.navigation.fragment.NavHostFragment

class FragmentObserver (private val owner: Fragment, private val value: Int): Observer<Any> {
    override fun onChanged(t: Any) {
        when (value) {
            0 -> {
                // Both casts throw ClassCastException if this observer is registered with the
                // wrong fragment or LiveData.
                val fragment = owner as ChartFragment
                val amortizationData = t as AmortizationData
                fragment.chart.visibility = View.VISIBLE
                // The fragment itself receives the chart's value selection callbacks.
                fragment.chart.setOnChartValueSelectedListener(fragment)
                fragment.chart.description.a = false
                fragment.chart.setTouchEnabled(true)
                // 0.9 lies within the library's 0 to 1 range, and values nearer 1 make a fling
                // glide longer.
                fragment.chart.setDragDecelerationFrictionCoef(0.9f)
                fragment.chart.setDragEnabled(true)
                fragment.chart.setScaleEnabled(true)
                fragment.chart.setDrawGridBackground(false)
                fragment.chart.setHighlightPerDragEnabled(true)
                fragment.chart.setPinchZoom(true)
                val marker = ChartMarker(fragment.requireContext(), R.layout.custom_marker_view)
                marker.setChartView(fragment.chart)
                fragment.chart.setMarker(marker)
                fragment.chart.G.animateXY(700, 700)
                val legend = fragment.chart.legend
                legend.l = 4
                // Sizes are given in dp and converted to pixels for the current screen density.
                legend.d = Utils.convertDpToPixel(11.0f)
                legend.e = fragment.textColor
                legend.h = 1
                legend.g = 2
                legend.i = 2
                legend.j = true
                legend.c = Utils.convertDpToPixel(15.0f)
                val xAxis = fragment.chart.xAxis
                xAxis.e = fragment.textColor
                xAxis.q = false
                xAxis.r = false
                xAxis.v = 2.0f
                val axisLeft = fragment.chart.axisLeft
                // note carries the loan's currency code, set by loanChartCoroutine, so the left
                // axis labels use that currency.
                axisLeft.f = CurrencyValueFormatter(amortizationData.note)
                axisLeft.e = fragment.textColor
                axisLeft.q = true
                axisLeft.p = true
                fragment.chart.axisRight.a = false
                // The series map to sets as follows: balloonPayments feeds balance,
                // additionalPayments interest, rateChanges principal and skippedPayments expenses,
                // in both the reuse and the create branch.
                val balance = amortizationData.balloonPayments
                val interest = amortizationData.additionalPayments
                val principal = amortizationData.rateChanges
                val expenses = amortizationData.skippedPayments
                if (fragment.chart.data != null && fragment.chart.data.c() > 0) {
                    // Reuse the existing data sets and only replace their entries
                    val balanceSet = fragment.chart.data.getDataSetByIndex(0) as LineDataSet
                    val interestSet = fragment.chart.data.getDataSetByIndex(1) as LineDataSet
                    val principalSet = fragment.chart.data.getDataSetByIndex(2) as LineDataSet
                    val expensesSet = fragment.chart.data.getDataSetByIndex(3) as LineDataSet
                    balanceSet.o = balance
                    balanceSet.a()
                    interestSet.o = interest
                    interestSet.a()
                    principalSet.o = principal
                    principalSet.a()
                    expensesSet.o = expenses
                    expensesSet.a()
                    fragment.chart.data.a()
                    fragment.chart.f()
                } else {
                    // The four sets get the same styling and differ only in entries, label and
                    // color resource.
                    val balanceSet = LineDataSet(balance, fragment.getString(R.string.schedule_balance_title))
                    balanceSet.i(ContextCompat.getColor(fragment.requireContext(), R.color.chart_balance))
                    balanceSet.j(fragment.textColor)
                    balanceSet.l(1.7f)
                    balanceSet.k(2.4f)
                    balanceSet.t = fragment.textColor
                    balanceSet.C = fragment.circleHoleColor
                    val interestSet = LineDataSet(
                        interest,
                        fragment.getString(
                            if (fragment.args.extraPayments) R.string.schedule_interest_commissions_title
                            else R.string.schedule_interest_title
                        )
                    )
                    interestSet.i(ContextCompat.getColor(fragment.requireContext(), R.color.chart_interest))
                    interestSet.j(fragment.textColor)
                    interestSet.l(1.7f)
                    interestSet.k(2.4f)
                    interestSet.t = fragment.textColor
                    interestSet.C = fragment.circleHoleColor
                    val principalSet = LineDataSet(principal, fragment.getString(R.string.schedule_principal_title))
                    principalSet.i(ContextCompat.getColor(fragment.requireContext(), R.color.chart_principal))
                    principalSet.j(fragment.textColor)
                    principalSet.l(1.7f)
                    principalSet.k(2.4f)
                    principalSet.t = fragment.textColor
                    principalSet.C = fragment.circleHoleColor
                    val expensesSet = LineDataSet(expenses, fragment.getString(R.string.chart_expenses_title))
                    expensesSet.i(ContextCompat.getColor(fragment.requireContext(), R.color.chart_expenses))
                    expensesSet.j(fragment.textColor)
                    expensesSet.l(1.7f)
                    expensesSet.k(2.4f)
                    expensesSet.t = fragment.textColor
                    expensesSet.C = fragment.circleHoleColor
                    val lineData = LineData(balanceSet, interestSet, principalSet, expensesSet)
                    val textColor = fragment.textColor
                    // Value text color and size for every data set
                    for (dataSet in lineData.i) {
                        // The cast to DataSet holds because all four sets were created above as
                        // LineDataSet.
                        val baseDataSet = dataSet as DataSet
                        baseDataSet.b.clear()
                        baseDataSet.b.add(textColor)
                    }
                    for (dataSet in lineData.i) {
                        (dataSet as DataSet).m = Utils.convertDpToPixel(8.0f)
                    }
                    // Later deliveries find this data on the chart and can take the reuse branch
                    // instead of rebuilding the sets.
                    fragment.chart.data = lineData
                }
            }
            else -> {
                // Here t must be a Long loan id, and the navigation action carries it to the
                // report screen.
                NavHostFragment.findNavController(owner as FormFragment).navigate(ActionFormFragmentToReportFragment(t as Long))
            }
        }
    }
}
