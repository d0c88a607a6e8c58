/*
 * Handles a click on one of a DialogController's three buttons: the view is matched by identity
 * against them, that button's preset message, if any, is copied and sent, and then a dismiss is
 * posted to the controller's handler.
 */
package app.dialog;

import android.os.Message;
import android.view.View;

/**
 * Click listener of a dialog's buttons: sends the clicked button's message, then asks the handler
 * to dismiss the dialog.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final DialogController controller;
    public final int kind;

    public ButtonClickListener(DialogController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DialogController c = this.controller;
        Message message = null;
        if (view == c.positiveButton && c.positiveButtonMessage != null) {
            // Message.obtain copies the template, so the stored message stays usable for later
            // clicks; sending it directly would recycle it.
            message = Message.obtain(c.positiveButtonMessage);
        } else if (view == c.negativeButton && c.negativeButtonMessage != null) {
            message = Message.obtain(c.negativeButtonMessage);
        } else if (view == c.neutralButton && c.neutralButtonMessage != null) {
            message = Message.obtain(c.neutralButtonMessage);
        }
        if (message != null) {
            message.sendToTarget();
        }
        // What 1 is EventHandler's dismiss.
        c.handler.obtainMessage(1, c.dialog).sendToTarget();
    }
}
