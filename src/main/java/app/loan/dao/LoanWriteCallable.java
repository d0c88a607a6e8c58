/*
 * Runs one write of a Loan inside a transaction. kind 0 inserts the loan through the DAO's
 * insertionAdapter and returns the new row id as a Long. Any other kind runs the DAO's
 * deletionAdapter statement and returns the changed row count as an Integer. In both paths the
 * shared statement is released on success and on failure before the transaction ends.
 */
package app.loan.dao;

import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.data.LoanDao_Impl;

import androidx.sqlite.db.SupportSQLiteStatement;

import persistence.LoanInsertionAdapter;

import java.util.concurrent.Callable;

public class LoanWriteCallable implements Callable {

    public final int kind;
    public final LoanDao_Impl loanDao;
    public final Loan loan;

    public LoanWriteCallable(LoanDao_Impl loanDao, Loan loan, int value) {
        this.kind = value;
        this.loanDao = loanDao;
        this.loan = loan;

    }


    @Override
    public Object call() {
        switch (this.kind) {
            case 0:

                this.loanDao.database.beginTransaction();
                try {
                    LoanInsertionAdapter insertionAdapter = this.loanDao.insertionAdapter;
                    Loan entity = this.loan;
                    SupportSQLiteStatement statement = insertionAdapter.acquire();
                    long l;
                    try {
                        insertionAdapter.bind(statement, entity);
                        // executeInsert returns the row id of the inserted loan.
                        l = statement.executeInsert();
                    } catch (Throwable e) {
                        insertionAdapter.release(statement);
                        throw e;
                    }
                    insertionAdapter.release(statement);
                    // Marked successful only after the statement has run, so a thrown error leaves
                    // the finally block to roll the transaction back.
                    this.loanDao.database.setTransactionSuccessful();
                    return l;
                } finally {
                    this.loanDao.database.endTransaction();
                }
            default:
                this.loanDao.database.beginTransaction();
                try {
                    // Its SQL depends on the kind that adapter was built with; with a kind other
                    // than 0 it binds only the loan's id.
                    LoanUpdateAdapter deletionAdapter = this.loanDao.deletionAdapter;
                    Loan entity = this.loan;
                    SupportSQLiteStatement statement = deletionAdapter.acquire();
                    int count;
                    try {
                        deletionAdapter.bind(statement, entity);
                        // Returns how many rows the statement changed, 0 when no row has that id.
                        count = statement.executeUpdateDelete();
                    } catch (Throwable e) {
                        deletionAdapter.release(statement);
                        throw e;
                    }
                    deletionAdapter.release(statement);
                    int i = count + 0;
                    this.loanDao.database.setTransactionSuccessful();
                    return i;
                } finally {
                    this.loanDao.database.endTransaction();
                }

        }
    }
}
