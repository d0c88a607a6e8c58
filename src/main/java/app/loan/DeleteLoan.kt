package app.loan

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun deleteLoan(
    viewModel: LoanFormViewModel,
    loanId: Long
) {
    // Deletes by id alone, without checking the current loan list.
    viewModel.loanRepository.delete(loanId)
}

/** deleteLoan as the block a Java caller launches; the continuation parameter is the lambda's, unused. */
class DeleteLoan(
    private val viewModel: LoanFormViewModel,
    private val loanId: Long,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteLoan(viewModel, loanId)
}
