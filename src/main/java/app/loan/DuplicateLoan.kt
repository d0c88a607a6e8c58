/*
 * Inserts, through the repository, a copy of the loan found by id in the view model's current
 * list, with the suffix added to its name and marked inactive. DuplicateLoan wraps this as a
 * launchable block. A null list or an unknown id inserts nothing.
 */
package app.loan

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun duplicateLoan(
    viewModel: LoanFormViewModel,
    suffix: String,
    loanId: Long
) {
    val loans = viewModel.loans.value
    val loan = loans?.find { it.loanId == loanId }
    if (loan != null) {
        val newLoan = loan.copy()
        newLoan.name = newLoan.name + " " + suffix
        // The copy drops the source loan's id before it is inserted.
        newLoan.loanId = 0
        newLoan.active = false
        viewModel.loanRepository.insert(newLoan)
    }
}

/** duplicateLoan as the block a Java caller launches; the continuation parameter is the lambda's, unused. */
class DuplicateLoan(
    private val viewModel: LoanFormViewModel,
    private val suffix: String,
    private val loanId: Long,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = duplicateLoan(viewModel, suffix, loanId)
}
