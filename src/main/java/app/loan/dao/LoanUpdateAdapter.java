package app.loan.dao;

import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.data.LoanDao_Impl;

import e1.d0_2;
import e1.l0_2;

import sqlite.g_2;

/**
 * Binds a Loan into a prepared statement. kind selects the SQL that b() returns: 0 gives the
 * UPDATE, and any other value gives the DELETE.
 */
public class LoanUpdateAdapter extends l0_2 {
    public final int kind;
    public final LoanDao_Impl loanDao;

    public LoanUpdateAdapter(LoanDao_Impl loanDao, d0_2 roomDatabase, int value) {
        super(roomDatabase);
        this.kind = value;
        this.loanDao = loanDao;
    }

    /**
     * Positions must match the placeholders in the UPDATE text. Positions 1 to 20 follow the SET
     * column order, and 21 is the WHERE id.
     */
    public void d(g_2 sqliteStatement, Object value) {
        Loan loan = (Loan) value;
        sqliteStatement.j(1, loan.getLoanId());
        // Nullable text columns are bound as SQL NULL rather than skipped, so a reused statement
        // never keeps an old value.
        if (loan.getName() == null) {
            sqliteStatement.r(2);
        } else {
            sqliteStatement.i(2, loan.getName());
        }

        // Booleans are stored as 1/0. LoanQueryCallable reads any non-zero value back as true.
        sqliteStatement.j(3, loan.getActive() ? 1L : 0L);
        sqliteStatement.s(4, loan.getAmount());
        sqliteStatement.s(5, loan.getAmountRemaining());
        sqliteStatement.s(6, loan.getInterestRate());
        sqliteStatement.s(7, loan.getInterestRateExtra());
        sqliteStatement.j(8, loan.getDuration());
        sqliteStatement.j(9, this.loanDao.durationTypeConverter.statusToInteger(loan.getDurationType()));
        if (loan.getCurrencyCode() == null) {
            sqliteStatement.r(10);
        } else {
            sqliteStatement.i(10, loan.getCurrencyCode());
        }

        // The converter may return null for a missing date, and that becomes NULL in the column.
        Long l = this.loanDao.dataConverter.dateToTimestamp(loan.getNextPaymentDate());
        if (l == null) {
            sqliteStatement.r(11);
        } else {
            sqliteStatement.j(11, l);
        }

        sqliteStatement.s(12, loan.getMonthlyExpenses());
        sqliteStatement.s(13, loan.getMonthlyInsurance());
        sqliteStatement.s(14, loan.getAdditionalPayment());
        sqliteStatement.j(15, this.loanDao.additionalPaymentTypeConverter.statusToInteger(loan.getAdditionalPaymentType()));
        sqliteStatement.s(16, loan.getAdditionalPaymentFeeRatePercentage());
        sqliteStatement.j(17, loan.getAdditionalPaymentLeftovers() ? 1L : 0L);
        String string = this.loanDao.extraPaymentsConverter.fromExtraPayments(loan.getExtraPayments());
        if (string == null) {
            sqliteStatement.r(18);
        } else {
            sqliteStatement.i(18, string);
        }

        sqliteStatement.s(19, loan.getInsuranceExtraPercentage());
        sqliteStatement.s(20, loan.getAdditionalInsuranceExtraPercentage());

        // The id is bound twice: position 1 rewrites id to itself, and position 21 selects the
        // row.
        sqliteStatement.j(21, loan.getLoanId());
    }

    @Override
    public String b() {
        switch (this.kind) {
            case 0:
                // OR ABORT makes a constraint conflict fail this statement instead of replacing
                // rows.
                return "UPDATE OR ABORT `loans` SET `id` = ?,`name` = ?,`active` = ?,`amount` = ?,`amount_remaining` = ?,`interest_rate` = ?,`interest_rate_extra` = ?,`duration` = ?,`duration_type` = ?,`currency_code` = ?,`next_Payment_data` = ?,`monthly_expenses` = ?,`monthly_insurance` = ?,`additional_payment` = ?,`additional_payment_type` = ?,`additional_payment_fee_rate_percentage` = ?,`additional_payment_leftovers` = ?,`extra_payments` = ?,`insurance_extra_percentage` = ?,`additional_insurance_extra_percentage` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM loans WHERE id = ?";
        }

    }

}
