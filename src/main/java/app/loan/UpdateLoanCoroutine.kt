package app.loan

import com.lorlabex.amortiza.data.Loan

suspend fun updateLoanCoroutine(viewModel: LoanViewModel) {
    val loan = viewModel.loanLiveData.d() as Loan
    // loadingState becomes false only after update returns. If update throws, loadingState is left
    // as it was.
    viewModel.repository.update(loan).let {
        viewModel.loadingState.j(false)
    }
}
