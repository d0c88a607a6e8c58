/*
 * Turns the view model's current loan into schedule rows for display: an AmortizationSchedule is
 * built with the payments flag and tabIndex, and its displayRows are emitted;
 * ScheduleListCoroutine lets a liveData builder run this.
 */
package app.loan

import androidx.lifecycle.LiveDataScope
import app.amortization.AmortizationSchedule
import app.amortization.ScheduleViewItem
import com.lorlabex.amortiza.data.Loan
import kotlin.coroutines.Continuation

suspend fun scheduleListCoroutine(scope: LiveDataScope<List<ScheduleViewItem>>, viewModel: LoanViewModel, additionalAndExtraPayments: Boolean) {
    // The cast throws if loanLiveData holds no loan when the block starts.
    val loan = viewModel.loanLiveData.value as Loan
    val amortization = AmortizationSchedule(loan, additionalAndExtraPayments, viewModel.tabIndex)
    scope.emit(amortization.displayRows)
}

/**
 * The liveData block of the view model's schedule list: it runs scheduleListCoroutine for the loan on screen.
 */
class ScheduleListCoroutine(private val viewModel: LoanViewModel, private val additionalAndExtraPayments: Boolean, continuation: Continuation<*>?) :
    suspend (LiveDataScope<List<ScheduleViewItem>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<ScheduleViewItem>>) =
        scheduleListCoroutine(scope, viewModel, additionalAndExtraPayments)
}
