/*
 * Forwards each loan operation unchanged to the LoanDao given at construction. Reads return the
 * DAO's LiveData, and writes return whatever its suspend-style calls return.
 */
package com.lorlabex.amortiza.data;

import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;

import m4.b_2;

public final class LoanRepository {
    public final LoanDao loanDao;

    public LoanRepository(LoanDao loanDao) {
        b_2.o(loanDao, "loanDao");
        this.loanDao = loanDao;
    }

    public final Object delete(long id, Continuation continuation) {
        return this.loanDao.delete(id, continuation);
    }

    public final LiveData getLoan(long id) {
        return this.loanDao.getLoan(id);
    }

    public final LiveData getLoans() {
        return this.loanDao.getLoans();
    }

    /**
     * The continuation types show that insert resumes with a Long and update resumes with an
     * Integer.
     */
    public final Object insert(Loan loan, Continuation<? super Long> continuation) {
        return this.loanDao.insert(loan, continuation);
    }

    public final Object update(Loan loan, Continuation<? super Integer> continuation) {
        return this.loanDao.update(loan, continuation);
    }
}
