/*
 * Holds everything needed to build an alert dialog: layout ids read from the theme, the title,
 * message, icon and list state, and the text, icon and click message of three buttons. The
 * constructor reads the layout ids and flags from the dialog style and binds an EventHandler to
 * the dialog. setButton stores a button's data, turning its listener into a Message whose what is
 * the button code and whose obj is the listener. EventHandler's kind 0 branch turns such a message
 * back into an onClick call. The static helpers search a view tree for a text editor and set
 * scroll-indicator visibility.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.NestedScrollView;

import com.lorlabex.amortiza.R;

import styles.Styleables;

public class DialogController {
    public ListAdapter adapter;
    public int buttonBarId;
    public int buttonBarSpacerId;
    public int buttonPanelLayoutId;
    public int checkedItem;
    public int checkedItemIndex;
    /**
     * Starts at -1 from the constructor, which no shown code changes, so -1 reads as no item
     * checked.
     */
    public int selectedIndex;
    public final Context context;
    public CharSequence message;
    public TextView messageView;
    public int contentLayoutId;
    public View customView;
    public final AppCompatDialog dialog;
    public boolean forceInverseBackground;
    /**
     * Built from the dialog host, so the button messages it creates are handled by that dialog's
     * EventHandler.
     */
    public Handler handler;
    public Drawable icon;
    public int iconPanelId;
    public ImageView iconView;
    public int listLayoutId;
    public int listMode;
    public int listPosition;
    public ListView listView;
    public CharSequence negativeButtonText;
    public Message negativeButtonMessage;
    public Drawable negativeButtonIcon;
    public CharSequence neutralButtonText;
    public Message neutralButtonMessage;
    public Drawable neutralButtonIcon;
    /**
     * Minimum width in pixels from the dialog style, 0 when the style leaves it unset.
     */
    public final int minWidth;
    public CharSequence positiveButtonText;
    public Message positiveButtonMessage;
    public Drawable positiveButtonIcon;
    public int itemCount;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public NestedScrollView scrollView;
    public boolean showTitle;
    public CharSequence title;
    public TextView titleView;
    public View customPanel;
    public final Window window;
    public int layoutId;
    /**
     * ButtonClickListener is built with this controller and kind 0, before the handler exists.
     */
    public final View.OnClickListener buttonListener;

    public DialogController(Context context, AppCompatDialog dialogHost, Window window) {
        this.forceInverseBackground = false;
        this.listLayoutId = 0;
        this.checkedItemIndex = -1;
        this.buttonListener = new ButtonClickListener(this, 0);
        this.context = context;
        this.dialog = dialogHost;
        this.window = window;
        this.handler = new EventHandler(dialogHost);
        // Reads the alert-dialog attributes through the theme's alertDialogStyle. Each resource id
        // falls back to 0 when the attribute is missing, and showTitle falls back to true.
        TypedArray array = context.obtainStyledAttributes(null, Styleables.ALERT_DIALOG, R.attr.alertDialogStyle, 0);
        this.layoutId = array.getResourceId(0, 0);
        this.buttonPanelLayoutId = array.getResourceId(2, 0);
        this.buttonBarId = array.getResourceId(4, 0);
        this.buttonBarSpacerId = array.getResourceId(5, 0);
        this.contentLayoutId = array.getResourceId(7, 0);
        this.iconPanelId = array.getResourceId(3, 0);
        this.showTitle = array.getBoolean(6, true);
        this.minWidth = array.getDimensionPixelSize(1, 0);
        // Recycle must come after every read, since a recycled TypedArray may not be used again.
        array.recycle();
        // Feature 1 is Window.FEATURE_NO_TITLE. Android requires features to be requested before
        // the dialog's content is set, so this runs during construction.
        dialogHost.getDelegate().requestWindowFeature(1);
    }

    /**
     * Searches depth first, scanning each group's children from last to first and stopping at the
     * first view that reports being a text editor. A leaf or an empty group that is not itself an
     * editor gives false.
     */
    public static boolean containsTextEditor(View context) {
        if (context.onCheckIsTextEditor()) {
            return true;
        }
        if (context instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)context;
            int n2 = viewGroup.getChildCount();
            while (n2 > 0) {
                if (DialogController.containsTextEditor(viewGroup.getChildAt(--n2))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each indicator is VISIBLE (0) while the view can still scroll that way (-1 up, 1 down), else
     * INVISIBLE (4), which keeps its layout space. A null indicator is skipped.
     */
    public static void updateScrollIndicators(View object, View view, View view2) {
        int n2 = 4;
        if (view != null) {
            view.setVisibility(object.canScrollVertically(-1) ? 0 : 4);
        }
        if (view2 != null) {
            view2.setVisibility(object.canScrollVertically(1) ? 0 : n2);
        }
    }

    /**
     * Gravity 1 is CENTER_HORIZONTAL. The cast requires the button to sit in a LinearLayout, and
     * weight 0.5 gives it half the row's spare width.
     */
    public final void centerButton(Button button) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)button.getLayoutParams();
        layoutParams.gravity = 1;
        layoutParams.weight = 0.5f;
        button.setLayoutParams(layoutParams);
    }

    // Picks the given container over the default one, detaching the default; stubs get inflated
    public final ViewGroup resolveContainer(View object, View view) {
        if (object == null) {
            object = view;
            if (view instanceof ViewStub) {
                object = ((ViewStub)view).inflate();
            }
            return (ViewGroup)object;
        }
        // Removes the default view from its parent so it takes no space once the custom container
        // replaces it.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(view);
            }
        }
        view = object;
        if (object instanceof ViewStub) {
            view = ((ViewStub)object).inflate();
        }
        // The cast throws ClassCastException if the chosen or inflated view is not a ViewGroup.
        return (ViewGroup)view;
    }

    /**
     * n2 is the button code. The stored message is null when no listener is given, so clicking
     * that button sends nothing to the handler.
     */
    public void setButton(int n2, CharSequence charSequence, DialogInterface.OnClickListener onClickListener, Message message, Drawable drawable) {
        Message object = null;
        if (onClickListener != null) {
            // obtainMessage sets what to n2 and obj to the listener, the two values EventHandler
            // reads back.
            object = this.handler.obtainMessage(n2, onClickListener);
        }
        // Only -3, -2 and -1 are accepted. Each branch replaces the text, message and icon of
        // that button.
        if (n2 != -3) {
            if (n2 != -2) {
                if (n2 == -1) {
                    this.positiveButtonText = charSequence;
                    this.positiveButtonMessage = object;
                    this.positiveButtonIcon = drawable;
                    return;
                }
                throw new IllegalArgumentException("Button does not exist");
            }
            this.negativeButtonText = charSequence;
            this.negativeButtonMessage = object;
            this.negativeButtonIcon = drawable;
            return;
        }
        this.neutralButtonText = charSequence;
        this.neutralButtonMessage = object;
        this.neutralButtonIcon = drawable;
    }

}
