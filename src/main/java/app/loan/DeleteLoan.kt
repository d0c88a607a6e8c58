package app.loan

suspend fun deleteLoan(
    viewModel: LoanFormViewModel,
    loanId: Long
) {
    // Deletes by id alone, without checking the current loan list.
    viewModel.loanRepository.delete(loanId)
}
