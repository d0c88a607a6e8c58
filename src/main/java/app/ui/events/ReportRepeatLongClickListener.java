/*
 * Starts a press-and-hold repeat on the report screen. A long click posts, on the fragment's
 * mainHandler, the runnable held in the fragment field for that action, and that runnable keeps
 * stepping the value every 50 ms while the view stays pressed. caseIndex follows the same mapping
 * as RepeatButtonRunnable, so index 6 posts runnableDecrementPeriod, whose step there calls
 * decreaseDuration. The long click itself changes no value; the first step happens 50 ms later.
 */
package app.ui.events;

import android.os.Handler;
import android.view.View;

import com.lorlabex.amortiza.ui.loans.ReportFragment;

/**
 * Класс, обрабатывающий длительное нажатие на кнопки и запускающий бегунки изменения
 * доплат, срока кредита и процентов страхования.
 *
 * @param {int} caseIndex - индекс, передаваемый в функцию в теле switch
 * @param {ReportFragment} fragment - фрагмент, содержащий код метода
 */
public final class ReportRepeatLongClickListener implements View.OnLongClickListener {
    /**
     * Values 0 to 6 each pick one field. 7 and any other value fall into the default branch, which
     * posts runnableIncrementPeriod.
     */
    public final int caseIndex;
    public final ReportFragment fragment;

    public ReportRepeatLongClickListener(ReportFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (caseIndex) {
            case 0 -> {
                ReportFragment fragment = this.fragment;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                // Uses the fragment's mainHandler, the same handler RepeatButtonRunnable reposts
                // on, so the whole chain runs on one handler.
                Handler handler = fragment.mainHandler;
                Runnable runnable = fragment.runnableDecrementExtraPayment;
                // Each runnable field must be assigned before its view can be long-clicked. A null
                // field makes the branch throw instead of posting.
                if (runnable == null) {
                    m4.b_2.d1("runnableDecrementExtraPayment");
                    throw null;
                }
                handler.postDelayed(runnable, 50L);
            }
            case 1 -> {
                ReportFragment fragment = this.fragment;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                Handler handler = fragment.mainHandler;
                Runnable runnable = fragment.runnableIncrementExtraPayment;
                if (runnable == null) {
                    m4.b_2.d1("runnableIncrementExtraPayment");
                    throw null;
                }
                // Extra payment increase. RepeatButtonRunnable pairs it with case 0, so holding
                // both views stops either chain at its next run.
                handler.postDelayed(runnable, 50L);
            }
            case 2 -> {
                ReportFragment fragment = this.fragment;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                Handler handler = fragment.mainHandler;
                Runnable runnable = fragment.runnableDecrementExtraInsurancePercentage;
                if (runnable == null) {
                    m4.b_2.d1("runnableDecrementExtraInsurancePercentage");
                    throw null;
                }
                // Insurance pair: cases 2 and 3 start the decrease and increase chains.
                handler.postDelayed(runnable, 50L);
            }
            case 3 -> {
                ReportFragment fragment = this.fragment;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                Handler handler = fragment.mainHandler;
                Runnable runnable = fragment.runnableIncrementExtraInsurancePercentage;
                if (runnable == null) {
                    m4.b_2.d1("runnableIncrementExtraInsurancePercentage");
                    throw null;
                }
                handler.postDelayed(runnable, 50L);
            }
            case 4 -> {
                ReportFragment fragment = this.fragment;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                Handler handler = fragment.mainHandler;
                Runnable runnable = fragment.runnableDecrementExtraInsurancePercentageExtraPayment;
                if (runnable == null) {
                    m4.b_2.d1("runnableDecrementExtraInsurancePercentageExtraPayment");
                    throw null;
                }
                // Additional insurance pair: cases 4 and 5 start the decrease and increase chains.
                handler.postDelayed(runnable, 50L);
            }
            case 5 -> {
                ReportFragment fragment = this.fragment;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                Handler handler = fragment.mainHandler;
                Runnable runnable = fragment.runnableIncrementExtraInsurancePercentageExtraPayment;
                if (runnable == null) {
                    m4.b_2.d1("runnableIncrementExtraInsurancePercentageExtraPayment");
                    throw null;
                }
                handler.postDelayed(runnable, 50L);
            }
            case 6 -> {
                ReportFragment fragment = this.fragment;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                Handler handler = fragment.mainHandler;
                Runnable runnable = fragment.runnableDecrementPeriod;
                if (runnable == null) {
                    m4.b_2.d1("runnableDecrementPeriod");
                    throw null;
                }
                // Duration decrease; the default branch starts the increase.
                handler.postDelayed(runnable, 50L);
            }
            default -> {
                ReportFragment fragment = this.fragment;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                Handler handler = fragment.mainHandler;
                Runnable runnable = fragment.runnableIncrementPeriod;
                if (runnable == null) {
                    m4.b_2.d1("runnableIncrementPeriod");
                    throw null;
                }
                handler.postDelayed(runnable, 50L);
            }
        }
        // Returning true consumes the long click for every caseIndex.
        return true;
    }
}
