/*
 * Builds and shows a popup for a menu anchored to a view, creating the popup lazily and caching it
 * until it is dismissed. getPopup picks a cascading or a standard popup from the display's
 * smallest real dimension, then copies the stored callback, icon flag, gravity and dismiss
 * listener onto it. tryShow and showPopup both go through getPopup, so settings changed after
 * creation reach the popup only where a setter forwards them, as setPresenterCallback does.
 * onDismiss clears the cached popup, so the next show builds a fresh one with the current
 * settings.
 */
package app.menu;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.view.ViewCompat;

import com.lorlabex.amortiza.R;

import java.util.WeakHashMap;

import viewsupport.ViewSupport;

public class MenuPopupHelper {
  public AnchoredMenuPopup popup;
  
  /**
   * Set as the dismiss listener of each popup that getPopup creates.
   */
  public final PopupWindow.OnDismissListener internalDismissListener = new PopupDismissListener(this);
  
  /**
   * Passed unchanged to whichever popup constructor getPopup chooses.
   */
  public final boolean overflowOnly;
  
  public MenuPopupHelper(Context paramContext, MenuBuilder paramMenu, View paramView, boolean paramBoolean, int paramInt1, int paramInt2) {
    this.context = paramContext;
    this.menu = paramMenu;
    this.anchorView = paramView;
    this.overflowOnly = paramBoolean;
    this.popupStyleAttr = paramInt1;
    this.popupStyleRes = paramInt2;
  }
  
  public void setPresenterCallback(MenuPresenter.Callback paramCallback) {
    this.presenterCallback = paramCallback;
    // Also forwarded to an existing popup, because getPopup copies the callback only when it
    // creates one.
    MenuCallbackHost host = this.popup;
    if (host != null)
      host.setCallback(paramCallback); 
  }
  
  public AnchoredMenuPopup getPopup() {
    if (this.popup == null) {
      Display display = ((WindowManager)this.context.getSystemService("window")).getDefaultDisplay();
      Point point = new Point();
      display.getRealSize(point);
      // Takes the smaller side of the real display size, so rotation does not change the choice; a
      // 1080x2340 display compares 1080 with the cascading threshold.
      int i = Math.min(point.x, point.y);
      AnchoredMenuPopup newPopup;
      // Wide screens get the cascading popup, narrow ones the standard popup.
      if (i >= this.context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
        newPopup = new CascadingPopup(this.context, this.anchorView, this.popupStyleAttr, this.popupStyleRes, this.overflowOnly);
      } else {
        newPopup = new StandardPopup(this.context, this.menu, this.anchorView, this.popupStyleAttr, this.popupStyleRes, this.overflowOnly);
      } 
      // The cascading popup gets the menu only through addMenu, while the standard popup also
      // receives it in its constructor.
      newPopup.addMenu(this.menu);
      newPopup.setOnDismissListener(this.internalDismissListener);
      newPopup.setAnchorView(this.anchorView);
      newPopup.setCallback(this.presenterCallback);
      newPopup.setForceShowIcon(this.forceShowIcon);
      newPopup.setGravity(this.dropDownGravity);
      this.popup = newPopup;
    } 
    return this.popup;
  }
  
  /**
   * Returns true if already showing and false when there is no anchor; otherwise it shows with the
   * title hidden, leaving the offsets and epicenter untouched.
   */
  public boolean tryShow() {
    if (isShowing())
      return true; 
    if (this.anchorView == null)
      return false; 
    showPopup(0, 0, false, false);
    return true;
  }
  
  public boolean isShowing() {
    ShowablePopup showable = this.popup;
    return (showable != null && showable.isShowing());
  }
  
  public void onDismiss() {
    // Drops the cached popup before notifying, so a listener that shows the menu again gets a
    // newly built popup.
    this.popup = null;
    PopupWindow.OnDismissListener onDismissListener = this.onDismissListener;
    if (onDismissListener != null)
      onDismissListener.onDismiss(); 
  }
  
  public final Context context;
  
  public final MenuBuilder menu;
  
  public final int popupStyleAttr;
  
  public final int popupStyleRes;
  
  public PopupWindow.OnDismissListener onDismissListener;
  
  public MenuPresenter.Callback presenterCallback;
  
  public View anchorView;
  
  public final void showPopup(int paramInt1, int paramInt2, boolean paramBoolean1, boolean paramBoolean2) {
    AnchoredMenuPopup menuPopup = getPopup();
    menuPopup.setShowTitle(paramBoolean2);
    // Offsets and epicenter are applied only when requested; otherwise the popup keeps whatever
    // offsets it already has.
    if (paramBoolean1) {
      // Gravity is resolved against the anchor's layout direction, so start or end gravity counts
      // as right-aligned according to LTR or RTL layout.
      int gravity = this.dropDownGravity;
      View view = this.anchorView;
      WeakHashMap views = ViewSupport.views;
      // Right-aligned gravity shifts the popup left by the anchor's width.
      if ((Gravity.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(view)) & 7) == 5)
        paramInt1 -= this.anchorView.getWidth(); 
      menuPopup.setHorizontalOffset(paramInt1);
      menuPopup.setVerticalOffset(paramInt2);
      // The epicenter is a square of 48 scaled by density, centred on the adjusted offset: at
      // density 2.0, halfSize is 48, so offsets (100, 0) give the bounds (52, -48, 148, 48).
      int halfSize = (int)((this.context.getResources().getDisplayMetrics()).density * 48.0F / 2.0F);
      menuPopup.epicenterBounds = new Rect(paramInt1 - halfSize, paramInt2 - halfSize, paramInt1 + halfSize, paramInt2 + halfSize);
    } 
    menuPopup.show();
  }
  
  public boolean forceShowIcon = false;
  
  /**
   * Copied onto a popup only when getPopup creates it, so later changes do not reach an existing
   * popup.
   */
  public int dropDownGravity = 8388611;
}
