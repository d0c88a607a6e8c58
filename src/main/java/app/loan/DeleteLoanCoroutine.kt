package app.loan

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * This suspends until the repository delete for this id returns.
 */
suspend fun deleteLoanCoroutine(viewModel: LoanViewModel, id: Long) {
    viewModel.repository.delete(id)
}

/** deleteLoanCoroutine as the block the report's delete dialog launches; the continuation parameter is unused. */
class DeleteLoanCoroutine(
    private val viewModel: LoanViewModel,
    private val id: Long,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteLoanCoroutine(viewModel, id)
}
