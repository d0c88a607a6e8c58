package app.loans.list;

/**
 * The owner of the extra-payment rows (the form screen); the rows' click handlers cast it back.
 */
public interface ExtraPaymentClickListener {
}
