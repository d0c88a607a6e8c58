/*
 * Performs one step of a press-and-hold adjustment on the report screen and schedules the next
 * step. caseIndex picks one of eight report model actions in decrease/increase pairs: extra
 * payment (0, 1), insurance (2, 3), additional insurance (4, 5) and duration (6, and any other
 * value). A step runs only while its own view is pressed and its paired view is not. It then posts
 * the runnable from the fragment's matching field on mainHandler after 50 ms. The chain stops on
 * the first run that finds the press released or both views held.
 */
package app.ui.events;

import android.os.Handler;

import com.lorlabex.amortiza.ui.loans.ReportFragment;

import app.addloan.databinding.AddLoanLayoutBinding;

/**
 * Запускаемая функция в потоке при длительном нажатии кнопки изменения значения.
 * Изменение произовдится пока палец не убрали с кнопки.
 *
 * @param {int} caseIndex - индекс, передаваемый в функцию в теле switch
 * @param {ReportFragment} fragment - фрагмент, содержащий код метода
 */
public final class RepeatButtonRunnable implements Runnable {
    /**
     * The index decides which fragment field is reposted. ReportRepeatLongClickListener starts
     * each chain with the same index-to-field mapping.
     */
    public final int caseIndex;

    public final ReportFragment fragment;

    public RepeatButtonRunnable(ReportFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0 -> {
                ReportFragment fragment = this.fragment;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                // binding is read from the fragment on every run rather than cached, so each step
                // sees the current view state.
                AddLoanLayoutBinding binding = fragment.binding;
                m4.b_2.m(binding);
                // The press is re-checked on every run because a posted runnable still fires after
                // the finger lifts. Such a run does nothing and posts nothing, which ends the
                // loop.
                if (binding.extraPaymentCheckBox.isPressed()) {
                    AddLoanLayoutBinding currentBinding = fragment.binding;
                    m4.b_2.m(currentBinding);
                    // Holding both views of a pair at once stops the step, so increase and
                    // decrease never alternate.
                    if (!currentBinding.addButtonA.isPressed()) {
                        // Each run changes the value by one model step. With the 50 ms delay that
                        // is about twenty steps per second of holding, plus main-thread time.
                        fragment.getReportModel().decreaseAdditionalPayment();
                        Handler handler = fragment.mainHandler;
                        Runnable runnable = fragment.runnableDecrementExtraPayment;
                        // The fragment's runnable field must be set before any long click starts a
                        // chain. If it is still null, the branch throws instead of posting.
                        if (runnable == null) {
                            m4.b_2.d1("runnableDecrementExtraPayment");
                            throw null;
                        }
                        // Reposting instead of looping frees the main thread between steps, so the
                        // touch event that releases the press can be handled.
                        handler.postDelayed(runnable, 50L);
                    }
                }
            }
            case 1 -> {
                ReportFragment fragment = this.fragment;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                AddLoanLayoutBinding binding = fragment.binding;
                m4.b_2.m(binding);
                // Mirrors case 0: addButtonA held without extraPaymentCheckBox steps the extra
                // payment up.
                if (binding.addButtonA.isPressed()) {
                    AddLoanLayoutBinding currentBinding = fragment.binding;
                    m4.b_2.m(currentBinding);
                    if (!currentBinding.extraPaymentCheckBox.isPressed()) {
                        fragment.getReportModel().increaseAdditionalPayment();
                        Handler handler = fragment.mainHandler;
                        Runnable runnable = fragment.runnableIncrementExtraPayment;
                        if (runnable == null) {
                            m4.b_2.d1("runnableIncrementExtraPayment");
                            throw null;
                        }
                        handler.postDelayed(runnable, 50L);
                    }
                }
            }
            case 2 -> {
                ReportFragment fragment = this.fragment;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                AddLoanLayoutBinding binding = fragment.binding;
                m4.b_2.m(binding);
                // Insurance pair: currencyInput held alone steps insurance down here, and
                // saveButton held alone steps it up in case 3.
                if (binding.currencyInput.isPressed()) {
                    AddLoanLayoutBinding currentBinding = fragment.binding;
                    m4.b_2.m(currentBinding);
                    if (!currentBinding.saveButton.isPressed()) {
                        fragment.getReportModel().decreaseInsurance();
                        Handler handler = fragment.mainHandler;
                        Runnable runnable = fragment.runnableDecrementExtraInsurancePercentage;
                        if (runnable == null) {
                            m4.b_2.d1("runnableDecrementExtraInsurancePercentage");
                            throw null;
                        }
                        handler.postDelayed(runnable, 50L);
                    }
                }
            }
            case 3 -> {
                ReportFragment fragment = this.fragment;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                AddLoanLayoutBinding binding = fragment.binding;
                m4.b_2.m(binding);
                if (binding.saveButton.isPressed()) {
                    AddLoanLayoutBinding currentBinding = fragment.binding;
                    m4.b_2.m(currentBinding);
                    if (!currentBinding.currencyInput.isPressed()) {
                        fragment.getReportModel().increaseInsurance();
                        Handler handler = fragment.mainHandler;
                        Runnable runnable = fragment.runnableIncrementExtraInsurancePercentage;
                        if (runnable == null) {
                            m4.b_2.d1("runnableIncrementExtraInsurancePercentage");
                            throw null;
                        }
                        handler.postDelayed(runnable, 50L);
                    }
                }
            }
            case 4 -> {
                ReportFragment fragment = this.fragment;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                AddLoanLayoutBinding binding = fragment.binding;
                m4.b_2.m(binding);
                // Additional insurance pair: initialAmountInput and rateInput take the pressed and
                // opposite roles for cases 4 and 5, swapped between the two.
                if (binding.initialAmountInput.isPressed()) {
                    AddLoanLayoutBinding currentBinding = fragment.binding;
                    m4.b_2.m(currentBinding);
                    if (!currentBinding.rateInput.isPressed()) {
                        fragment.getReportModel().decreaseAdditionalInsurance();
                        Handler handler = fragment.mainHandler;
                        Runnable runnable = fragment.runnableDecrementExtraInsurancePercentageExtraPayment;
                        if (runnable == null) {
                            m4.b_2.d1("runnableDecrementExtraInsurancePercentageExtraPayment");
                            throw null;
                        }
                        handler.postDelayed(runnable, 50L);
                    }
                }
            }
            case 5 -> {
                ReportFragment fragment = this.fragment;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                AddLoanLayoutBinding binding = fragment.binding;
                m4.b_2.m(binding);
                if (binding.rateInput.isPressed()) {
                    AddLoanLayoutBinding currentBinding = fragment.binding;
                    m4.b_2.m(currentBinding);
                    if (!currentBinding.initialAmountInput.isPressed()) {
                        fragment.getReportModel().increaseAdditionalInsurance();
                        Handler handler = fragment.mainHandler;
                        Runnable runnable = fragment.runnableIncrementExtraInsurancePercentageExtraPayment;
                        if (runnable == null) {
                            m4.b_2.d1("runnableIncrementExtraInsurancePercentageExtraPayment");
                            throw null;
                        }
                        handler.postDelayed(runnable, 50L);
                    }
                }
            }
            case 6 -> {
                ReportFragment fragment = this.fragment;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                AddLoanLayoutBinding binding = fragment.binding;
                m4.b_2.m(binding);
                // Duration pair: durationSpinner lowers the duration here, and addButtonB raises
                // it in the default branch.
                if (binding.durationSpinner.isPressed()) {
                    AddLoanLayoutBinding currentBinding = fragment.binding;
                    m4.b_2.m(currentBinding);
                    if (!currentBinding.addButtonB.isPressed()) {
                        fragment.getReportModel().decreaseDuration();
                        Handler handler = fragment.mainHandler;
                        Runnable runnable = fragment.runnableDecrementPeriod;
                        if (runnable == null) {
                            m4.b_2.d1("runnableDecrementPeriod");
                            throw null;
                        }
                        handler.postDelayed(runnable, 50L);
                    }
                }
            }
            // Any caseIndex above 6 runs the duration increase.
            default -> {
                ReportFragment fragment = this.fragment;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                AddLoanLayoutBinding binding = fragment.binding;
                m4.b_2.m(binding);
                if (binding.addButtonB.isPressed()) {
                    AddLoanLayoutBinding currentBinding = fragment.binding;
                    m4.b_2.m(currentBinding);
                    if (!currentBinding.durationSpinner.isPressed()) {
                        fragment.getReportModel().increaseDuration();
                        Handler handler = fragment.mainHandler;
                        Runnable runnable = fragment.runnableIncrementPeriod;
                        if (runnable == null) {
                            m4.b_2.d1("runnableIncrementPeriod");
                            throw null;
                        }
                        // As in every branch, the delay is 50 ms, the same as the first post made
                        // by ReportRepeatLongClickListener, so the first and later steps are
                        // evenly spaced.
                        handler.postDelayed(runnable, 50L);
                    }
                }
            }
        }
    }
}
