/*
 * Fills a prepared statement from a Loan for Room's shared-statement machinery, which calls
 * createQuery for the SQL text and bind for the values. Nullable text, the date and the extra
 * payments become NULL when absent, and booleans become 1 or 0. Enums and the date pass through
 * the DAO's converters, so the stored values match what the query callable reads back.
 */
package app.loan.dao;

import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.data.LoanDao_Impl;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a Loan into a prepared statement. kind selects the SQL that createQuery() returns: 0 gives the
 * UPDATE, and any other value gives the DELETE.
 */
public class LoanUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;
    public final LoanDao_Impl loanDao;

    /**
     * The database goes to the superclass, which compiles the text from createQuery when a
     * statement is acquired.
     */
    public LoanUpdateAdapter(LoanDao_Impl loanDao, RoomDatabase roomDatabase, int value) {
        super(roomDatabase);
        this.kind = value;
        this.loanDao = loanDao;
    }

    /**
     * Positions must match the placeholders in the UPDATE text. Positions 1 to 20 follow the SET
     * column order, and 21 is the WHERE id. The DELETE binds position 1 alone.
     */
    public void bind(SupportSQLiteStatement sqliteStatement, Object value) {
        // Any object other than a Loan fails here with ClassCastException.
        Loan loan = (Loan) value;
        // Position 1 serves both texts: it is the SET id in the UPDATE and the WHERE id in the
        // DELETE.
        sqliteStatement.bindLong(1, loan.getLoanId());
        // The DELETE's only placeholder is the id.
        if (this.kind != 0) {
            return;
        }
        if (loan.getName() == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, loan.getName());
        }

        // Stored as 1 or 0 to match the reader, which treats any non-zero value as true.
        sqliteStatement.bindLong(3, loan.getActive() ? 1L : 0L);
        sqliteStatement.bindDouble(4, loan.getAmount());
        sqliteStatement.bindDouble(5, loan.getAmountRemaining());
        sqliteStatement.bindDouble(6, loan.getInterestRate());
        sqliteStatement.bindDouble(7, loan.getInterestRateExtra());
        sqliteStatement.bindLong(8, loan.getDuration());
        sqliteStatement.bindLong(9, this.loanDao.durationTypeConverter.statusToInteger(loan.getDurationType()));
        if (loan.getCurrencyCode() == null) {
            sqliteStatement.bindNull(10);
        } else {
            sqliteStatement.bindString(10, loan.getCurrencyCode());
        }

        // The converter may give null for a missing date, and then the column is set to NULL.
        Long l = this.loanDao.dataConverter.dateToTimestamp(loan.getNextPaymentDate());
        if (l == null) {
            sqliteStatement.bindNull(11);
        } else {
            sqliteStatement.bindLong(11, l);
        }

        sqliteStatement.bindDouble(12, loan.getMonthlyExpenses());
        sqliteStatement.bindDouble(13, loan.getMonthlyInsurance());
        sqliteStatement.bindDouble(14, loan.getAdditionalPayment());
        sqliteStatement.bindLong(15, this.loanDao.additionalPaymentTypeConverter.statusToInteger(loan.getAdditionalPaymentType()));
        sqliteStatement.bindDouble(16, loan.getAdditionalPaymentFeeRatePercentage());
        sqliteStatement.bindLong(17, loan.getAdditionalPaymentLeftovers() ? 1L : 0L);
        // The list is stored as one text value; a null from the converter becomes NULL.
        String string = this.loanDao.extraPaymentsConverter.fromExtraPayments(loan.getExtraPayments());
        if (string == null) {
            sqliteStatement.bindNull(18);
        } else {
            sqliteStatement.bindString(18, string);
        }

        sqliteStatement.bindDouble(19, loan.getInsuranceExtraPercentage());
        sqliteStatement.bindDouble(20, loan.getAdditionalInsuranceExtraPercentage());

        // The WHERE id gets the same value as the SET id, so the row keeps its key and only the
        // other columns change.
        sqliteStatement.bindLong(21, loan.getLoanId());
    }

    @Override
    public String createQuery() {
        switch (this.kind) {
            case 0:
                // Twenty SET placeholders plus the WHERE id make 21; OR ABORT makes a constraint
                // violation stop this statement and undo its changes.
                return "UPDATE OR ABORT `loans` SET `id` = ?,`name` = ?,`active` = ?,`amount` = ?,`amount_remaining` = ?,`interest_rate` = ?,`interest_rate_extra` = ?,`duration` = ?,`duration_type` = ?,`currency_code` = ?,`next_Payment_data` = ?,`monthly_expenses` = ?,`monthly_insurance` = ?,`additional_payment` = ?,`additional_payment_type` = ?,`additional_payment_fee_rate_percentage` = ?,`additional_payment_leftovers` = ?,`extra_payments` = ?,`insurance_extra_percentage` = ?,`additional_insurance_extra_percentage` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM loans WHERE id = ?";
        }

    }

}
