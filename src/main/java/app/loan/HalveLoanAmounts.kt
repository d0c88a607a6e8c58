/*
 * Inserts a copy of the loan found by id, with the suffix added to its name, marked inactive and
 * with its money amounts halved. HalveLoanAmounts wraps this as a launchable block. A null list or
 * an unknown id returns before anything is inserted.
 */
package app.loan

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import kotlin.math.max

suspend fun halveLoanAmounts(
    viewModel: LoanFormViewModel,
    suffix: String,
    loanId: Long
) {
    val loan = viewModel.loans.value?.find { it.loanId == loanId } ?: return
    val newLoan = loan.copy().apply {
        this.loanId = 0
        name = "${this.name} $suffix"
        this.active = false
        // Every amount is halved, but never drops below one cent
        val divisor = 2.0
        // For example, 1000.0 becomes 500.0, while 0.015 gives 0.0075 and is raised to 0.01.
        amount = max(amount / divisor, 0.01)
        amountRemaining = max(amountRemaining / divisor, 0.01)
        // Optional charges are halved only when positive, so a zero stays zero instead of being
        // lifted to one cent.
        if (monthlyExpenses > 0.0) {
            monthlyExpenses = max(monthlyExpenses / divisor, 0.01)
        }
        if (monthlyInsurance > 0.0) {
            monthlyInsurance = max(monthlyInsurance / divisor, 0.01)
        }
        if (additionalPayment > 0.0) {
            additionalPayment = max(additionalPayment / divisor, 0.01)
        }
        // Each scheduled extra payment gets the same halving and floor.
        for (payment in extraPayments) {
            payment.amount = max(payment.amount / divisor, 0.01)
        }
    }
    viewModel.loanRepository.insert(newLoan)
}

/** halveLoanAmounts as the block a Java caller launches; the continuation parameter is the lambda's, unused. */
class HalveLoanAmounts(
    private val viewModel: LoanFormViewModel,
    private val suffix: String,
    private val loanId: Long,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = halveLoanAmounts(viewModel, suffix, loanId)
}
