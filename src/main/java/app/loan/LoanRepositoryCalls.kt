package app.loan

import com.lorlabex.amortiza.data.Loan
import com.lorlabex.amortiza.data.LoanRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun LoanRepository.insert(loan: Loan): Long = suspendCoroutineUninterceptedOrReturn { insert(loan, it) }
suspend fun LoanRepository.update(loan: Loan): Int = suspendCoroutineUninterceptedOrReturn { update(loan, it) }
