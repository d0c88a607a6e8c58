/*
 * Each invoke suspends until saveLoan has run on the stored view model. The scope argument is
 * ignored, so invoking twice saves twice.
 */
package viewmodel

import app.loan.LoanFormViewModel
import app.loan.saveLoan
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** saveLoan as the block a Java caller launches; the continuation parameter is the lambda's, unused. */
class SaveFormTask(
    private val viewModel: LoanFormViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveLoan(viewModel)
}
