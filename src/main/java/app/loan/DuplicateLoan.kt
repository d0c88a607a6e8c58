package app.loan

/**
 * Nothing is inserted when the loan list is null or lacks this id.
 */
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
        // Zero id and inactive state keep the copy apart from its source.
        newLoan.loanId = 0
        newLoan.active = false
        viewModel.loanRepository.insert(newLoan)
    }
}
