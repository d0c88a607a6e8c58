package app.loans.list;

/**
 * The owner of the loan rows (the loan list screen); the rows' click handlers cast it back.
 */
public interface LoanClickListener {
}
