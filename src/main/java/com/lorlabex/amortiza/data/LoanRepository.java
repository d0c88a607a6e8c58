package com.lorlabex.amortiza.data;

import androidx.lifecycle.f0_2;

import g6.e_2;

import m4.b_2;

/**
 * Each method forwards its arguments to the DAO unchanged and returns the DAO's result.
 */
public final class LoanRepository {
    public final LoanDao loanDao;

    public LoanRepository(LoanDao loanDao) {
        b_2.o(loanDao, "loanDao");
        this.loanDao = loanDao;
    }

    /**
     * Takes a row id. Nothing here checks that the loan exists.
     */
    public final Object delete(long id, e_2 continuation) {
        return this.loanDao.delete(id, continuation);
    }

    public final f0_2 getLoan(long id) {
        return this.loanDao.getLoan(id);
    }

    public final f0_2 getLoans() {
        return this.loanDao.getLoans();
    }

    public final Object insert(Loan loan, e_2 continuation) {
        return this.loanDao.insert(loan, continuation);
    }

    public final Object update(Loan loan, e_2 continuation) {
        return this.loanDao.update(loan, continuation);
    }
}
