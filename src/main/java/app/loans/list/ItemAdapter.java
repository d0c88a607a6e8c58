/*
 * A single list adapter that serves either extra-payment rows or loan rows, chosen once by which
 * constructor is called. The constructor fixes viewType and a matching AdapterTypeHolder diff
 * callback, and stores the listener untyped so each branch can cast it back. onCreateViewHolder
 * inflates the matching row layout, checks every required child view and wraps them in a binding
 * and a holder that wires the click handlers. onBindViewHolder casts the current item and the
 * holder to the same kind and writes formatted text and icon visibility into the row. Items,
 * listener and holders must all match viewType, or the casts throw.
 */
package app.loans.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.lorlabex.amortiza.R;
import com.lorlabex.amortiza.data.ExtraPayment;
import com.lorlabex.amortiza.data.Loan;

import app.addloan.databinding.ListenerRegistry;


import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.amortization.AmortizationSchedule;

import app.support.AdapterCallback;

import viewbinding.ListItemExtraPaymentBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The element type is Object so one class can hold ExtraPayment or Loan items; the element type is
 * enforced only by the casts in onBindViewHolder.
 */
public final class ItemAdapter extends ListAdapter<Object, ViewHolder> {
    /**
     * 0 for extra payments, 1 for loans, set only by the constructors and used instead of the
     * framework's view type, so every row of one adapter has the same layout.
     */
    public final int viewType;
    /**
     * Kept untyped so either listener interface fits one field; each branch of onCreateViewHolder
     * casts it back to the type its constructor accepted.
     */
    public final Object clickListener;

    /**
     * Extra-payment mode: the diff callback matches items by payment id.
     */
    public ItemAdapter(ExtraPaymentClickListener itemClickListener) {
        super(new AdapterTypeHolder(0));
        viewType = 0;
        clickListener = itemClickListener;
    }

    /**
     * Loan mode: the diff callback matches items by loan id, and the default branches below handle
     * this mode.
     */
    public ItemAdapter(LoanClickListener itemClickListener) {
        super(new AdapterTypeHolder(1));
        viewType = 1;
        clickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Branches on the adapter's fixed mode rather than on the holder, so the holder cast holds
        // only because onCreateViewHolder built that holder type in the same mode.
        switch (viewType) {
            case 0: {
                m4.b_2.o(holder, "holder");
                // The item at this position is cast to ExtraPayment; any other element type throws
                // ClassCastException here.
                final ExtraPayment extraPayment = (ExtraPayment)getCurrentList().get(position);
                final ExtraPaymentHolder extraHolder = (ExtraPaymentHolder) holder;

                m4.b_2.n(extraPayment, "extraPayment");

                // Storing the payment on the holder lets the delete handler read the item bound
                // most recently, even after the holder has been recycled and rebound.
                extraHolder.extraPayment = extraPayment;

                // Shows an abbreviated month name and a four-digit year in the default locale; a
                // new formatter is created on each bind.
                extraHolder.binding.extraPaymentDate
                        .setText((new SimpleDateFormat("MMM yyyy", Locale.getDefault()))
                        .format(extraHolder.extraPayment.getDate()));

                final double amount = extraHolder.extraPayment.getAmount();
                String amountText;
                // A zero amount leaves the amount text empty instead of showing a formatted zero.
                if (amount == 0.0) {
                    amountText = "";
                } else {
                    // The default-locale number format keeps at least two decimals and rounds ties
                    // to even, so 1234.5 shows as 1,234.50 and 7 as 7.00 in an English locale.
                    final NumberFormat numberFormat = NumberFormat.getInstance();
                    numberFormat.setMinimumFractionDigits(2);
                    numberFormat.setRoundingMode(RoundingMode.HALF_EVEN);
                    amountText = numberFormat.format(amount);
                }
                extraHolder.binding.extraPaymentAmount.setText(amountText);
                break;
            }
            default: {
                m4.b_2.o(holder, "holder");
                final Loan loan = (Loan)getCurrentList().get(position);
                final LoanViewHolder loanHolder = (LoanViewHolder) holder;

                m4.b_2.n(loan, "loan");

                // The item view supplies the Context needed to format the period count below.
                final View itemView = loanHolder.itemView;

                // The loan is kept on the holder so that its click and long-click handlers act on
                // the loan bound last. The active icon is shown only for active loans; otherwise
                // it is GONE and takes no layout space.
                loanHolder.loan = loan;
                // The row's binding (ListenerRegistry) keeps the views under its own field names:
                // resultListeners name, successListeners active_iv, cancelListeners amount,
                // unusedListeners remaining, progressListeners next payment, failureListeners
                // interest, errorListeners paid percentage, updateListeners alarm_iv.
                ((TextView)loanHolder.binding.resultListeners).setText(loan.getName());
                ((ImageView)loanHolder.binding.successListeners)
                        .setVisibility(loanHolder.loan.getActive() ? View.VISIBLE : View.GONE);

                ((TextView)loanHolder.binding.cancelListeners).setText(m4.b_2.e1(loanHolder.loan.getAmount(),
                        loanHolder.loan.getCurrencyCode()));

                // A separator, with a space on each side, joins the remaining-amount text and the
                // period-count text on one line, and joins the payment text and the
                // next-payment-date text on another.
                String opacity = "\u25cf";
                ((TextView)loanHolder.binding.unusedListeners).setText(m4.b_2.e1(loanHolder.loan.getAmountRemaining(),
                        loanHolder.loan.getCurrencyCode()) + " " + opacity + " " +
                        AdapterCallback.formatPeriods(loanHolder.loan.getPeriods(), itemView.getContext()));
                // Payment for the remaining amount plus monthly expenses and insurance
                ((TextView)loanHolder.binding.progressListeners).setText(
                        m4.b_2.g1(AmortizationSchedule.calculator.monthlyPayment(loanHolder.loan.getAmountRemaining(),
                                loanHolder.loan.getTotalInterestRate(), loanHolder.loan.getPeriods()).
                                        add(new BigDecimal(loanHolder.loan.getMonthlyExpenses())).add(new BigDecimal(loanHolder.loan.getMonthlyInsurance())),
                                loanHolder.loan.getCurrencyCode(), 0, 2) + " " + opacity + " " +
                                m4.b_2.J(loanHolder.loan.getNextPaymentDate()));
                // Interest uses up to four decimals with ties rounded to even and no trailing
                // zeros, in the default locale's symbols: 5.123456 becomes 5.1235 and 5.0 becomes
                // 5, followed by a percent sign.
                final DecimalFormat interestFormat = new DecimalFormat("#.####");
                interestFormat.setRoundingMode(RoundingMode.HALF_EVEN);
                ((TextView)loanHolder.binding.failureListeners).setText(
                        interestFormat.format(loanHolder.loan.getTotalInterestRate()) + " %");
                // The paid percentage is cut down, not rounded, to at most two decimals, so 99.999
                // shows as 99.99 and never as 100. After that, the alarm icon is shown only when
                // the current time is after the next payment date.
                final DecimalFormat paidFormat = new DecimalFormat("#.##");
                paidFormat.setRoundingMode(RoundingMode.DOWN);
                ((TextView)loanHolder.binding.errorListeners)
                        .setText(paidFormat.format(loanHolder.loan.getTotalPaidPercentage()) + " %");
                ((ImageView) loanHolder.binding.updateListeners)
                        .setVisibility(new Date().after(loanHolder.loan.getNextPaymentDate()) ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }

    /**
     * The framework's type argument is ignored because the layout follows the adapter's fixed
     * mode. Each branch inflates without attaching, since RecyclerView attaches the row itself,
     * and throws if the layout lacks a required child.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (viewType) {
            case 0: {
                m4.b_2.o(parent, "parent");
                final ExtraPaymentClickListener itemClickListener =
                        (ExtraPaymentClickListener)clickListener;
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_extra_payment, parent, false);
                // i always holds the ID being looked up, so when a lookup returns null the
                // exception names the first missing view.
                int i = R.id.extra_payment_amount;
                final TextView textView1 = ViewBindings.findChildViewById(view, R.id.extra_payment_amount);
                if (textView1 != null) {
                    i = R.id.extra_payment_date;
                    final TextView textView2 = ViewBindings.findChildViewById(view, R.id.extra_payment_date);
                    if (textView2 != null) {
                        i = R.id.extra_payment_delete;
                        final ImageView imageView = ViewBindings.findChildViewById(view, R.id.extra_payment_delete);
                        if (imageView != null) {
                            // The inflated root must be a ConstraintLayout for this cast; the
                            // holder wires the delete icon to the listener.
                            return new ExtraPaymentHolder(itemClickListener,
                                    new ListItemExtraPaymentBinding(
                                            (ConstraintLayout) view, textView1, textView2, imageView));
                        }
                    }
                }
                // Reached only when one of the three lookups returned null; the message appends
                // the resource name of ID i.
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(
                                view.getResources().getResourceName(i)
                        )
                );
            }
            default: {
                m4.b_2.o(parent, "parent");
                // In loan mode the stored listener came from the LoanClickListener constructor, so
                // this cast matches.
                final LoanClickListener itemClickListener =
                        (LoanClickListener)clickListener;
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_loan, parent, false);
                // Fourteen child views are looked up in a fixed order, including the titles and
                // the barrier that binding never touches. A layout missing any one of them
                // therefore fails when the row is created, not when it is bound.
                int i = R.id.active_iv;
                final ImageView active = ViewBindings.findChildViewById(view, R.id.active_iv);
                if (active != null) {
                    i = R.id.alarm_iv;
                    final ImageView alarm = ViewBindings.findChildViewById(view, R.id.alarm_iv);
                    if (alarm != null) {
                        i = R.id.interest_barrier;
                        final Barrier barrier = ViewBindings.findChildViewById(view, R.id.interest_barrier);
                        if (barrier != null) {
                            i = R.id.loan_item_amount;
                            final TextView amount = ViewBindings.findChildViewById(view, R.id.loan_item_amount);
                            if (amount != null) {
                                i = R.id.loan_item_amount_remaining;
                                final TextView rem = ViewBindings.findChildViewById(view, R.id.loan_item_amount_remaining);
                                if (rem != null) {
                                    i = R.id.loan_item_amount_remaining_title;
                                    final TextView remitle = ViewBindings.findChildViewById(view, R.id.loan_item_amount_remaining_title);
                                    if (remitle != null) {
                                        i = R.id.loan_item_amount_title;
                                        final TextView amtitle = ViewBindings.findChildViewById(view, R.id.loan_item_amount_title);
                                        if (amtitle != null) {
                                            i = R.id.loan_item_interest;
                                            final TextView interest = ViewBindings.findChildViewById(view, R.id.loan_item_interest);
                                            if (interest != null) {
                                                i = R.id.loan_item_interest_title;
                                                final TextView ititle = ViewBindings.findChildViewById(view, R.id.loan_item_interest_title);
                                                if (ititle != null) {
                                                    i = R.id.loan_item_name;
                                                    final TextView name = ViewBindings.findChildViewById(view, R.id.loan_item_name);
                                                    if (name != null) {
                                                        i = R.id.loan_item_next_payment;
                                                        final TextView next = ViewBindings.findChildViewById(view, R.id.loan_item_next_payment);
                                                        if (next != null) {
                                                            i = R.id.loan_item_next_payment_title;
                                                            final TextView nxitle = ViewBindings.findChildViewById(view, R.id.loan_item_next_payment_title);
                                                            if (nxitle != null) {
                                                                i = R.id.loan_item_total_paid_percentage;
                                                                final TextView percentage = ViewBindings.findChildViewById(view, R.id.loan_item_total_paid_percentage);
                                                                if (percentage != null) {
                                                                    i = R.id.loan_item_total_paid_title;
                                                                    final TextView pctitle = ViewBindings.findChildViewById(view, R.id.loan_item_total_paid_title);
                                                                    if (pctitle != null) {
                                                                        // The root must be a CardView; the holder installs
                                                                        // the click and long-click handlers on it.
                                                                        return new LoanViewHolder(itemClickListener,
                                                                                new ListenerRegistry(
                                                                                        (CardView) view, active, alarm, barrier, amount,
                                                                                        rem, remitle, amtitle, interest, ititle, name,
                                                                                        next, nxitle, percentage, pctitle));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // As in the extra-payment branch, i names the lookup that returned null.
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(
                                view.getResources().getResourceName(i)
                        )
                );
            }
        }
    }
}
