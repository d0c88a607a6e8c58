package ui;

import androidx.fragment.app.Fragment;

import utils.Utils;

/**
 * Hides the soft keyboard that the form may have left open (posted by the loan list shortly after its view is made).
 */
public final class HideKeyboardRunnable implements Runnable {
    public final Fragment fragment;

    public HideKeyboardRunnable(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Utils.hideKeyboard(fragment);
    }
}
