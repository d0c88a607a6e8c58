/*
 * Builds the yearly series for the loan chart and emits them into a LiveData scope.
 * loanChartCoroutine wraps the view model's current loan in an AmortizationSchedule. It reuses the
 * AmortizationData in the schedule's state when there is one. Otherwise it computes the data from
 * the schedule's rows and stores it there before emitting. LoanChartCoroutine is the suspend
 * lambda a liveData builder runs, and it only forwards its scope and arguments.
 */
package app.loan

import androidx.lifecycle.LiveDataScope
import app.amortization.AmortizationData
import app.amortization.AmortizationSchedule
import com.github.mikephil.charting.data.Entry
import com.lorlabex.amortiza.data.Loan
import java.math.BigDecimal
import java.util.Calendar
import kotlin.coroutines.Continuation

suspend fun loanChartCoroutine(scope: LiveDataScope<AmortizationData>, viewModel: LoanViewModel, additionalAndExtraPayments: Boolean) {
    // The cast throws while loanLiveData is still empty, so this must run only after a loan has
    // been loaded.
    val loan = viewModel.loanLiveData.value as Loan
    val amortization = AmortizationSchedule(loan, additionalAndExtraPayments, 1)
    var amortizationData = amortization.let { it.state?: run {
        val amortizationData = AmortizationData()
        val rows = amortization.computeRows()
        amortizationData.note = amortization.loan.currencyCode
        amortizationData.let {
            // first throws NoSuchElementException when no row has paymentFrequency 1; that row's
            // taxes value starts the fourth series at x 0.
            val firstPayment = rows.first {
                        tmpRow -> tmpRow.paymentFrequency == 1
            }
            val principalPayments = firstPayment.taxes
            //Initial interest
            it.additionalPayments.add(Entry(BigDecimal.ZERO.toFloat(), BigDecimal.ZERO.toFloat()))
            //Initial principal
            it.rateChanges.add(Entry(BigDecimal.ZERO.toFloat(), BigDecimal.ZERO.toFloat()))
            //Initial expenses
            it.skippedPayments.add(Entry(BigDecimal.ZERO.toFloat(), BigDecimal.ZERO.toFloat()))
            //Initial balance
            it.balloonPayments.add(Entry(BigDecimal.ZERO.toFloat(), principalPayments.toFloat()))
            // The totals carry across years, so every point is cumulative; index is the x value, 1
            // for the first year group after the 0 points added above.
            var debtTotal = BigDecimal.ZERO
            var feeTotal = BigDecimal.ZERO
            var interestTotal = BigDecimal.ZERO
            var index = BigDecimal.ZERO
            // Cumulative totals per calendar year, after the first row
            rows.drop(1).groupBy { tmp ->
                val cal = Calendar.getInstance()
                // Years are read in the device's default time zone, and groupBy keeps them in the
                // order they first appear in rows.
                cal.time = tmp.date
                return@groupBy cal.get(Calendar.YEAR)
            }
                    .forEach { (yearLabel, loans) ->
                index += BigDecimal.ONE
                // Example: principals of 100 and 120 in one year add 220, so a prior debtTotal of
                // 500 gives the point (index, 720).
                val yearDebt = loans.fold(BigDecimal.valueOf(0.toLong())) {
                        acc, loan ->  acc + loan.principal
                }
                debtTotal += yearDebt
                val yearFee = loans.fold (BigDecimal.valueOf(0.toLong())){
                    acc, loan -> acc + loan.insurance + loan.extraPayment
                }
                feeTotal += yearFee
                val yearInterest = loans.fold (BigDecimal.valueOf(0.toLong())){
                        acc, loan -> acc + loan.interest
                }
                interestTotal += yearInterest
                it.additionalPayments.add(Entry(index.toFloat(), debtTotal.toFloat()))
                it.rateChanges.add(Entry(index.toFloat(), interestTotal.toFloat()))
                it.skippedPayments.add(Entry(index.toFloat(), feeTotal.toFloat()))
                //Remaining balance
                val residual = principalPayments  - interestTotal
                it.balloonPayments.add(Entry(index.toFloat(), (residual).toFloat()))
            }
        }
        // Keeping the result in state lets a later call on this same schedule skip the
        // computation.
        amortization.state = amortizationData
        amortizationData
    }
    }
    scope.emit(amortizationData)
}

/**
 * The liveData block of the view model's chart data: it runs loanChartCoroutine for the loan on screen.
 */
class LoanChartCoroutine(private val viewModel: LoanViewModel, private val additionalAndExtraPayments: Boolean, continuation: Continuation<*>?) :
    suspend (LiveDataScope<AmortizationData>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<AmortizationData>) =
        loanChartCoroutine(scope, viewModel, additionalAndExtraPayments)
}
