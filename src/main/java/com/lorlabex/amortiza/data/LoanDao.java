package com.lorlabex.amortiza.data;

import androidx.lifecycle.f0_2;

import g6.e_2;

public interface LoanDao {
    /**
     * The write calls take a continuation, and the two queries do not.
     */
    Object delete(long id, e_2 continuation);

    f0_2 getLoan(long id);

    f0_2 getLoans();

    Object insert(Loan loan, e_2 continuation);

    Object update(Loan loan, e_2 continuation);
}
