package app.loan

import androidx.lifecycle.h0_2
import app.amortization.AmortizationSchedule
import app.amortization.LoanTerms
import com.lorlabex.amortiza.data.Loan

/**
 * This builds a schedule for the current loan and tabIndex and posts its display rows to scope.
 */
suspend fun scheduleListCoroutine(scope: h0_2<List<LoanTerms>>, viewModel: LoanViewModel, additionalAndExtraPayments: Boolean) {
    // This throws if loanLiveData holds null or something other than a Loan.
    val loan = viewModel.loanLiveData.d() as Loan
    val amortization = AmortizationSchedule(loan, additionalAndExtraPayments, viewModel.tabIndex)
    scope.a(amortization.displayRows)
}
