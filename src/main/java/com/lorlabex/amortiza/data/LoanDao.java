/*
 * Access to the loans table. Writes are suspend-style calls that take a Continuation, and reads
 * return LiveData.
 */
package com.lorlabex.amortiza.data;

import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;

public interface LoanDao {
    Object delete(long id, Continuation continuation);

    LiveData getLoan(long id);

    LiveData getLoans();

    Object insert(Loan loan, Continuation continuation);

    Object update(Loan loan, Continuation continuation);
}
