/*
 * Lets a presenter hand a close callback to popups such as AnchoredMenuPopup.
 */
package app.menu;

import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Takes the callback told when its menu closes.
 */
public interface MenuCallbackHost {
    void setCallback(MenuPresenter.Callback callback);
}
