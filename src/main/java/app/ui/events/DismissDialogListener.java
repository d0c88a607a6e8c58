/*
 * Supplies ready-made button listeners for dialogs whose buttons need no action of their own. The
 * dialog's button handling closes it. Each instance only switches on caseIndex and reads a static
 * field into a local, so nothing in the fragments or models changes.
 */
package app.ui.events;

import android.content.DialogInterface;

import com.lorlabex.amortiza.ui.loans.FormFragment;
import com.lorlabex.amortiza.ui.loans.LoanListFragment;
import com.lorlabex.amortiza.ui.loans.ReportFragment;

/** * Пустой обработчик нажатия на кнопку диалогового окна
 *
 * @param {int} caseIndex - индекс, выбирающий нужное ветвление
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Shared instances let callers pass a constant instead of creating a listener per dialog.
     * FORM_FRAGMENT is the cancel button of the extra-payment dialog built in FormClickListener.
     */
    public static final DismissDialogListener FORM_FRAGMENT = new DismissDialogListener(0);
    public static final DismissDialogListener LOAN_LIST_FRAGMENT = new DismissDialogListener(1);
    public static final DismissDialogListener REPORT_FRAGMENT = new DismissDialogListener(2);
    public static final DismissDialogListener REPORT_FRAGMENT_FALLBACK = new DismissDialogListener(3);
    /**
     * Values 0 to 2 pick their own branch; 3 and any other value land in the default branch.
     */
    public final int caseIndex;

    public DismissDialogListener(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (caseIndex) {
            case 0 -> {
                int index = FormFragment.DEFAULT_INDEX;
            }
            case 1 -> {
                int version = LoanListFragment.version;
            }
            case 2 -> {
                int mode = ReportFragment.defaultMode;
            }
            default -> {
                int mode = ReportFragment.defaultMode;
            }
        }
    }

}
