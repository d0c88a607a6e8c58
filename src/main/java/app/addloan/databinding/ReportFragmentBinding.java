/*
 * Binds the loan report screen to a LoanViewModel: it finds the layout's views once, watches 26
 * LiveData slots obtained from the model, and copies their current values into text views and two
 * enabled states. A change reported through onFieldChange, a new model from setViewModel, or
 * invalidateAll each sets bits in the shared dirtyFlags word and asks for a rebind.
 * executeBindings later takes and clears that word under the object's lock, then reads and writes
 * only the parts whose bits were set. The period and installment counts become localized text
 * through resource strings and AdapterCallback.formatPeriods, and the additional payment type
 * index becomes a titled string.
 */
package app.addloan.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorlabex.amortiza.data.AdditionalPaymentType;

import java.util.Date;

import app.loan.LoanViewModel;
import app.support.AdapterCallback;
import format.DateFormatter;

/**
 * Inherits the buttons, the scroll view, extraPaymentSwitch, loanAmountInput, planSummaryText and
 * the viewModel field from AddLoanLayoutBinding; this class adds the 25 text views and the
 * rebinding logic.
 */
public class ReportFragmentBinding extends AddLoanLayoutBinding {
    /**
     * Pending-work bits, changed in this class only under synchronized(this) after this
     * initializer: bits 0 to 25 are one observed slot each, 0x4000000 (bit 26) marks a new view
     * model and 0x8000000 (bit 27) asks for a full rebind. The constructor overwrites the -1 start
     * value with bit 27.
     */
    public long dirtyFlags = -1L;
    public final TextView termView;
    public final TextView amountView;
    public final TextView startDateView;
    public final TextView regularRateView;
    public final TextView extraPaymentView;
    public final TextView extraAmountView;
    public final TextView extraInstallmentsView;
    public final TextView extraInstallmentsCountView;
    public final TextView extraPaymentTitleView;
    public final TextView additionalPaymentAmountView;
    public final TextView rateView;
    public final TextView totalView;
    public final TextView interestView;
    public final TextView regularPaymentView;
    public final TextView regularScheduleView;
    public final TextView regularLabelView;
    public final TextView regularDateView;
    public final TextView regularCountView;
    public final TextView extraRateView;
    public final TextView dateView;
    public final TextView regularInstallmentsView;
    public final TextView regularInstallmentsCountView;
    public final TextView totalCostView;
    public final TextView extraLabelView;
    public final TextView extraTotalView;

    /**
     * Gives the views listed below fixed places 29 to 40 in the slot array built by mapBindings;
     * the lower slots are filled by mapBindings from the layout itself.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();
    static {
        indexByViewId.put(com.lorlabex.amortiza.R.id.report_decrement_period_button, 29);
        indexByViewId.put(com.lorlabex.amortiza.R.id.report_increment_period_button, 30);
        indexByViewId.put(com.lorlabex.amortiza.R.id.report_decrement_regular_insurance_button, 31);
        indexByViewId.put(com.lorlabex.amortiza.R.id.report_increment_regular_insurance_button, 32);
        indexByViewId.put(com.lorlabex.amortiza.R.id.report_regular_schedule_button, 33);
        indexByViewId.put(com.lorlabex.amortiza.R.id.report_regular_chart_button, 34);
        indexByViewId.put(com.lorlabex.amortiza.R.id.report_decrement_extra_payment_button, 35);
        indexByViewId.put(com.lorlabex.amortiza.R.id.report_increment_extra_payment_button, 36);
        indexByViewId.put(com.lorlabex.amortiza.R.id.report_decrement_extra_insurance_button, 37);
        indexByViewId.put(com.lorlabex.amortiza.R.id.report_increment_extra_insurance_button, 38);
        indexByViewId.put(com.lorlabex.amortiza.R.id.report_extra_schedule_button, 39);
        indexByViewId.put(com.lorlabex.amortiza.R.id.report_extra_chart_button, 40);
    }

    /**
     * Builds the slot array from the inflated root first, because the this(...) call must be the
     * first statement, then hands it to the private constructor.
     */
    public ReportFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private ReportFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 26 is the count of observable slots, matching the ids 0 to 25 used in executeBindings
        // and accepted by onFieldChange. The slot indexes cast here must agree with indexByViewId
        // and the layout; slot 0 is the root ScrollView.
        super(bindingComponent, root, 26,
                (android.widget.Button) bindings[28],
                (android.widget.Button) bindings[4],
                (android.widget.Button) bindings[37],
                (android.widget.Button) bindings[35],
                (android.widget.Button) bindings[29],
                (android.widget.Button) bindings[31],
                (android.widget.Button) bindings[40],
                (TextView) bindings[27],
                (android.widget.Button) bindings[39],
                (android.widget.Button) bindings[38],
                (android.widget.Button) bindings[36],
                (android.widget.Button) bindings[30],
                (android.widget.Button) bindings[32],
                (android.widget.Button) bindings[34],
                (android.widget.Button) bindings[33],
                (android.widget.ScrollView) bindings[0]);

        // Each text view is taken from its slot and its tag cleared once mapBindings has used it
        // to find the view.
        this.termView = (TextView) bindings[1];
        this.termView.setTag(null);
        this.amountView = (TextView) bindings[10];
        this.amountView.setTag(null);
        this.startDateView = (TextView) bindings[11];
        this.startDateView.setTag(null);
        this.regularRateView = (TextView) bindings[12];
        this.regularRateView.setTag(null);
        this.extraPaymentView = (TextView) bindings[13];
        this.extraPaymentView.setTag(null);
        this.extraAmountView = (TextView) bindings[14];
        this.extraAmountView.setTag(null);
        this.extraInstallmentsView = (TextView) bindings[15];
        this.extraInstallmentsView.setTag(null);
        this.extraInstallmentsCountView = (TextView) bindings[16];
        this.extraInstallmentsCountView.setTag(null);
        this.extraPaymentTitleView = (TextView) bindings[17];
        this.extraPaymentTitleView.setTag(null);
        this.additionalPaymentAmountView = (TextView) bindings[18];
        this.additionalPaymentAmountView.setTag(null);
        this.rateView = (TextView) bindings[19];
        this.rateView.setTag(null);
        this.totalView = (TextView) bindings[2];
        this.totalView.setTag(null);
        this.interestView = (TextView) bindings[20];
        this.interestView.setTag(null);
        this.regularPaymentView = (TextView) bindings[21];
        this.regularPaymentView.setTag(null);
        this.regularScheduleView = (TextView) bindings[22];
        this.regularScheduleView.setTag(null);
        this.regularLabelView = (TextView) bindings[23];
        this.regularLabelView.setTag(null);
        this.regularDateView = (TextView) bindings[24];
        this.regularDateView.setTag(null);
        this.regularCountView = (TextView) bindings[25];
        this.regularCountView.setTag(null);
        this.extraRateView = (TextView) bindings[26];
        this.extraRateView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.regularInstallmentsView = (TextView) bindings[5];
        this.regularInstallmentsView.setTag(null);
        this.regularInstallmentsCountView = (TextView) bindings[6];
        this.regularInstallmentsCountView.setTag(null);
        this.totalCostView = (TextView) bindings[7];
        this.totalCostView.setTag(null);
        this.extraLabelView = (TextView) bindings[8];
        this.extraLabelView.setTag(null);
        this.extraTotalView = (TextView) bindings[9];
        this.extraTotalView.setTag(null);
        // These four views were stored by the super call; their tags are cleared in the same way.
        this.extraPaymentSwitch.setTag(null);
        this.loanAmountInput.setTag(null);
        this.planSummaryText.setTag(null);
        this.rootScrollView.setTag(null);
        // Stores this binding on the root view so the library can find the binding again from that
        // view.
        setRootTag(root);
        synchronized (this) {
            // Only bit 27 is set: every mask in executeBindings contains it, so the first pass
            // reads all 26 slots and fills every view.
            dirtyFlags = 0x8000000L;
        }
        // Schedules executeBindings instead of running it here, so the first values appear on a
        // later pass or when pending bindings are executed.
        requestRebind();
    }

    // Collects the layout's views into the 41 binding slots.
    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        // The null argument means there are no included layouts to map.
        Object[] bindings = mapBindings(bindingComponent, root, 41, null, indexByViewId);
        return bindings;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change reported while the
        // views are being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The model is read once into a local; with a null model every LiveData below is null,
        // each registration is dropped, most text views receive null, the durations become empty
        // and both enabled states become false.
        LoanViewModel viewModel = this.viewModel;
        String extraInsuranceTotal = null;
        String extraMonthlyTotal = null;
        Integer periodsCount = null;
        Integer installmentCount = null;
        String periodsTitle = null;
        String periodsDuration = null;
        String installmentsTitle = null;
        String installmentsDuration = null;
        String feesTotal = null;
        String extraInsurance = null;
        boolean hasMorePeriods = false;
        String extraInstallment = null;
        String loanName = null;
        String monthlyTotal = null;
        String regularExpenses = null;
        String regularInsuranceTotal = null;
        String additionalPaymentType = null;
        String extraExpensesTotal = null;
        String regularInterest = null;
        String extraExpenses = null;
        String regularPrincipal = null;
        String additionalPaymentAmount = null;
        String totalInterest = null;
        String nextPaymentDate = null;
        String regularInsurance = null;
        String savings = null;
        String amountRemaining = null;
        boolean hasAdditionalPayment = false;
        String regularInstallment = null;
        String regularExpensesTotal = null;

        // 0xfffffff covers bits 0 to 27, so the reading phase is skipped only when no bit is set.
        if ((dirtyFlags & 0xfffffffL) != 0L) {
            // Each block tests its own slot bit together with 0xc000000 (bits 26 and 27). For
            // example 0xc000001 runs on a change of slot 0, a new model or a full rebind.
            if ((dirtyFlags & 0xc000001L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.extraInsuranceTotal.getValue() : null;
                // Re-registers slot 0 on the current LiveData, so later changes to its value come
                // back through onFieldChange with localFieldId 0; passing null drops the observer.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    extraInsuranceTotal = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc000002L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.extraMonthlyTotal.getValue() : null;
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    extraMonthlyTotal = liveData.getValue();
                }
            }
            // Slots 2 and 17 share one block because the installment duration needs both counts;
            // mask 0xc020004 runs it when either changes, and both LiveData are read and
            // re-registered each time.
            if ((dirtyFlags & 0xc020004L) != 0L) {
                LiveData<Integer> periodsData = viewModel != null ? viewModel.periodsCount.getValue() : null;
                LiveData<Integer> installmentData = viewModel != null ? viewModel.installmentCount.getValue() : null;
                updateLiveDataRegistration(2, periodsData);
                updateLiveDataRegistration(17, installmentData);
                if (periodsData != null) {
                    periodsCount = periodsData.getValue();
                }
                if (installmentData != null) {
                    installmentCount = installmentData.getValue();
                }
                // The regular-period texts are rebuilt only for bit 2 (or 26/27) and the
                // installment title only for bit 17. A change of slot 17 alone leaves periodsTitle
                // and periodsDuration null, which is harmless because their views are written only
                // under mask 0xc000004.
                if ((dirtyFlags & 0xc000004L) != 0L) {
                    Context context = getRoot().getContext();
                    // A null or zero count gives an empty duration instead of a formatted one.
                    if (periodsCount != null && periodsCount.intValue() != 0) {
                        periodsDuration = AdapterCallback.formatPeriods(periodsCount, context);
                    } else {
                        periodsDuration = "";
                    }
                    // The title string receives periodsCount as its format argument even when it
                    // is null.
                    periodsTitle = regularInstallmentsView.getResources()
                            .getString(com.lorlabex.amortiza.R.string.report_duration_installments_title, periodsCount);
                }
                if ((dirtyFlags & 0xc020000L) != 0L) {
                    installmentsTitle = extraInstallmentsView.getResources()
                            .getString(com.lorlabex.amortiza.R.string.report_duration_installments_title, installmentCount);
                }
                Context context = getRoot().getContext();
                // The installment duration is empty when installmentCount is null or zero, or when
                // periodsCount is zero; a null periodsCount still allows it.
                if (installmentCount != null && installmentCount.intValue() != 0
                        && (periodsCount == null || periodsCount.intValue() != 0)) {
                    installmentsDuration = AdapterCallback.formatPeriods(installmentCount, context);
                    // Show how many installments fewer than the regular plan, when that plan's count is known
                    int difference = periodsCount == null ? 0 : periodsCount.intValue() - installmentCount.intValue();
                    // Example: 120 periods and 96 installments give a difference of 24, so the
                    // text is formatPeriods(96) followed by " (-", formatPeriods(24) and ")";
                    // equal counts, more installments than periods, or a null periodsCount add
                    // nothing.
                    if (difference >= 1) {
                        installmentsDuration = installmentsDuration + " (-" + AdapterCallback.formatPeriods(difference, context) + ")";
                    }
                } else {
                    installmentsDuration = "";
                }
            }
            if ((dirtyFlags & 0xc000008L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.feesTotal.getValue() : null;
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    feesTotal = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc000010L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.extraInsurance.getValue() : null;
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    extraInsurance = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc000020L) != 0L) {
                LiveData<Boolean> liveData = viewModel != null ? viewModel.hasMorePeriods.getValue() : null;
                updateLiveDataRegistration(5, liveData);
                // safeUnbox turns a null Boolean into false, so a missing model or value disables
                // loanAmountInput.
                hasMorePeriods = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc000040L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.extraInstallment.getValue() : null;
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    extraInstallment = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc000080L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.loanName.getValue() : null;
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    loanName = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc000100L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.monthlyTotal.getValue() : null;
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    monthlyTotal = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc000200L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.regularExpenses.getValue() : null;
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    regularExpenses = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc000400L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.regularInsuranceTotal.getValue() : null;
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    regularInsuranceTotal = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc000800L) != 0L) {
                LiveData<Integer> liveData = viewModel != null ? viewModel.additionalPaymentType.getValue() : null;
                updateLiveDataRegistration(11, liveData);
                Integer typeIndex;
                if (liveData != null) {
                    typeIndex = liveData.getValue();
                } else {
                    typeIndex = null;
                }
                Context context = getRoot().getContext();
                // A null model, LiveData or value gives an empty title.
                if (typeIndex == null) {
                    additionalPaymentType = "";
                } else {
                    // The stored value is an index into AdditionalPaymentType.values(); an index
                    // outside that array throws ArrayIndexOutOfBoundsException here.
                    AdditionalPaymentType type = AdditionalPaymentType.values()[typeIndex.intValue()];
                    int titleId;
                    switch (type) {
                        case MONTHLY:
                            titleId = com.lorlabex.amortiza.R.string.monthly_title;
                            break;
                        case QUARTERLY:
                            titleId = com.lorlabex.amortiza.R.string.quarterly_title;
                            break;
                        case SEMIANNUAL:
                            titleId = com.lorlabex.amortiza.R.string.semiannual_title;
                            break;
                        case ANNUAL:
                            titleId = com.lorlabex.amortiza.R.string.annual_title;
                            break;
                        // Only the four listed constants have a title. Any other constant throws
                        // NoWhenBranchMatchedException.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    String typeTitle = context.getString(titleId);
                    // The chosen period title is inserted as the argument of
                    // report_extra_payment_title, using the root view's context.
                    additionalPaymentType = context.getString(com.lorlabex.amortiza.R.string.report_extra_payment_title, typeTitle);
                }
            }
            if ((dirtyFlags & 0xc001000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.extraExpensesTotal.getValue() : null;
                updateLiveDataRegistration(12, liveData);
                if (liveData != null) {
                    extraExpensesTotal = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc002000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.regularInterest.getValue() : null;
                updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    regularInterest = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc004000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.extraExpenses.getValue() : null;
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    extraExpenses = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc008000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.regularPrincipal.getValue() : null;
                updateLiveDataRegistration(15, liveData);
                if (liveData != null) {
                    regularPrincipal = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc010000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.additionalPaymentAmount.getValue() : null;
                updateLiveDataRegistration(16, liveData);
                if (liveData != null) {
                    additionalPaymentAmount = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc040000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.totalInterest.getValue() : null;
                updateLiveDataRegistration(18, liveData);
                if (liveData != null) {
                    totalInterest = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc080000L) != 0L) {
                LiveData<Date> liveData = viewModel != null ? viewModel.nextPaymentDate.getValue() : null;
                updateLiveDataRegistration(19, liveData);
                // The Date, or null when there is no model or value, goes straight to
                // DateFormatter.formatDate, and the result is shown in dateView.
                nextPaymentDate = DateFormatter.formatDate(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc100000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.regularInsurance.getValue() : null;
                updateLiveDataRegistration(20, liveData);
                if (liveData != null) {
                    regularInsurance = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc200000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.savings.getValue() : null;
                updateLiveDataRegistration(21, liveData);
                if (liveData != null) {
                    savings = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc400000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.amountRemaining.getValue() : null;
                updateLiveDataRegistration(22, liveData);
                if (liveData != null) {
                    amountRemaining = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc800000L) != 0L) {
                LiveData<Boolean> liveData = viewModel != null ? viewModel.hasAdditionalPayment.getValue() : null;
                updateLiveDataRegistration(23, liveData);
                hasAdditionalPayment = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            // 0xd000000 is 0xc000000 with bit 24 (0x1000000) added; likewise 0xe000000 below adds
            // bit 25.
            if ((dirtyFlags & 0xd000000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.regularInstallment.getValue() : null;
                updateLiveDataRegistration(24, liveData);
                if (liveData != null) {
                    regularInstallment = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0xe000000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.regularExpensesTotal.getValue() : null;
                updateLiveDataRegistration(25, liveData);
                if (liveData != null) {
                    regularExpensesTotal = liveData.getValue();
                }
            }
        }
        // Writing phase: each view is updated only under the same mask as the block that computed
        // its value, so a value left null by a skipped block is never written. Which value a view
        // shows is fixed only here; for example startDateView shows regularInsurance and termView
        // shows loanName.
        if ((dirtyFlags & 0xc000080L) != 0L) {
            HtmlTextAdapter.setText(termView, loanName);
        }
        if ((dirtyFlags & 0xc008000L) != 0L) {
            HtmlTextAdapter.setText(amountView, regularPrincipal);
        }
        if ((dirtyFlags & 0xc100000L) != 0L) {
            HtmlTextAdapter.setText(startDateView, regularInsurance);
        }
        if ((dirtyFlags & 0xc000400L) != 0L) {
            HtmlTextAdapter.setText(regularRateView, regularInsuranceTotal);
        }
        if ((dirtyFlags & 0xe000000L) != 0L) {
            HtmlTextAdapter.setText(extraPaymentView, regularExpensesTotal);
        }
        if ((dirtyFlags & 0xc000200L) != 0L) {
            HtmlTextAdapter.setText(extraAmountView, regularExpenses);
        }
        if ((dirtyFlags & 0xc020000L) != 0L) {
            HtmlTextAdapter.setText(extraInstallmentsView, installmentsTitle);
        }
        // Uses the combined mask because installmentsDuration depends on both counts.
        if ((dirtyFlags & 0xc020004L) != 0L) {
            HtmlTextAdapter.setText(extraInstallmentsCountView, installmentsDuration);
        }
        if ((dirtyFlags & 0xc000800L) != 0L) {
            HtmlTextAdapter.setText(extraPaymentTitleView, additionalPaymentType);
        }
        if ((dirtyFlags & 0xc010000L) != 0L) {
            HtmlTextAdapter.setText(additionalPaymentAmountView, additionalPaymentAmount);
        }
        if ((dirtyFlags & 0xc000040L) != 0L) {
            HtmlTextAdapter.setText(rateView, extraInstallment);
        }
        if ((dirtyFlags & 0xc400000L) != 0L) {
            HtmlTextAdapter.setText(totalView, amountRemaining);
        }
        if ((dirtyFlags & 0xc000002L) != 0L) {
            HtmlTextAdapter.setText(interestView, extraMonthlyTotal);
        }
        if ((dirtyFlags & 0xc002000L) != 0L) {
            HtmlTextAdapter.setText(regularPaymentView, regularInterest);
        }
        if ((dirtyFlags & 0xc000010L) != 0L) {
            HtmlTextAdapter.setText(regularScheduleView, extraInsurance);
        }
        if ((dirtyFlags & 0xc000001L) != 0L) {
            HtmlTextAdapter.setText(regularLabelView, extraInsuranceTotal);
        }
        if ((dirtyFlags & 0xc000008L) != 0L) {
            HtmlTextAdapter.setText(regularDateView, feesTotal);
        }
        if ((dirtyFlags & 0xc001000L) != 0L) {
            HtmlTextAdapter.setText(regularCountView, extraExpensesTotal);
        }
        if ((dirtyFlags & 0xc004000L) != 0L) {
            HtmlTextAdapter.setText(extraRateView, extraExpenses);
        }
        if ((dirtyFlags & 0xc080000L) != 0L) {
            HtmlTextAdapter.setText(dateView, nextPaymentDate);
        }
        // Both regular-period views share bit 2, since periodsTitle and periodsDuration are
        // computed together.
        if ((dirtyFlags & 0xc000004L) != 0L) {
            HtmlTextAdapter.setText(regularInstallmentsView, periodsTitle);
            HtmlTextAdapter.setText(regularInstallmentsCountView, periodsDuration);
        }
        if ((dirtyFlags & 0xd000000L) != 0L) {
            HtmlTextAdapter.setText(totalCostView, regularInstallment);
        }
        if ((dirtyFlags & 0xc000100L) != 0L) {
            HtmlTextAdapter.setText(extraLabelView, monthlyTotal);
        }
        if ((dirtyFlags & 0xc040000L) != 0L) {
            HtmlTextAdapter.setText(extraTotalView, totalInterest);
        }
        if ((dirtyFlags & 0xc800000L) != 0L) {
            // Enabled from slot 23, and false when the model or value is missing.
            extraPaymentSwitch.setEnabled(hasAdditionalPayment);
        }
        if ((dirtyFlags & 0xc000020L) != 0L) {
            // Enabled from slot 5 (hasMorePeriods).
            loanAmountInput.setEnabled(hasMorePeriods);
        }
        if ((dirtyFlags & 0xc200000L) != 0L) {
            HtmlTextAdapter.setText(planSummaryText, savings);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0..25 are the observed live data fields; each marks its own dirty bit.
        if (localFieldId < 0 || localFieldId > 25) {
            // Ids outside 0 to 25 are not observed here, so no rebind is requested.
            return false;
        }
        MutableLiveData<?> changed = (MutableLiveData<?>) object;
        // A fieldId of 0 is the library's whole-object id, which LiveData observers report; any
        // other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Sets the bit equal to the slot number. Example: slot 17 sets 0x20000, which matches
            // only the masks 0xc020004 and 0xc020000, so just the installment title and duration
            // and their two views are refreshed.
            dirtyFlags |= 1L << localFieldId;
        }
        // Returning true tells the library to schedule a rebind.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including bit 26 or 27 alone, counts as pending.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: bit 27 alone is in every mask, so overwriting pending slot
            // bits loses nothing.
            dirtyFlags = 0x8000000L;
        }
        requestRebind();
    }

    /** The layout's one variable is the view model (no BR ids are generated here, so it is told by its type). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variableId is not checked; null and any other type are refused with false.
        if (!(variable instanceof LoanViewModel)) {
            return false;
        }
        setViewModel((LoanViewModel) variable);
        return true;
    }

    /** Bit 26 marks the view model changed, so every slot is read again from the new one. */
    @Override
    public void setViewModel(LoanViewModel viewModel) {
        // The old model's LiveData stay observed until the next pass, where bit 26 makes every
        // block run and re-register its slot on the new model's data.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4000000L;
        }
        // Like the constructor, this only schedules the pass.
        requestRebind();
    }
}
