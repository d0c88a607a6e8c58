/*
 * Saves the view model's current loan through its repository and then clears the loading state;
 * UpdateLoanCoroutine wraps this as a suspend block that takes a CoroutineScope.
 */
package app.loan

import com.lorlabex.amortiza.data.Loan
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun updateLoanCoroutine(viewModel: LoanViewModel) {
    val loan = viewModel.loanLiveData.value as Loan
    // postValue lets this run off the main thread, and it is only reached after update returns.
    viewModel.repository.update(loan).let {
        viewModel.getLoadingState().postValue(false)
    }
}

/** updateLoanCoroutine as the block LoanViewModel.launchRefresh launches; the continuation parameter is unused. */
class UpdateLoanCoroutine(
    private val viewModel: LoanViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateLoanCoroutine(viewModel)
}
