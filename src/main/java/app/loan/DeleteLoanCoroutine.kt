package app.loan

/**
 * This suspends until the repository delete for this id returns.
 */
suspend fun deleteLoanCoroutine(viewModel: LoanViewModel, id: Long) {
    viewModel.repository.delete(id)
}
