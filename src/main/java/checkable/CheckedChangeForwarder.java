/*
 * Connects a compound button's checked changes to two-way data binding while keeping any listener
 * already attached to the view.
 */
package checkable;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * The checked-change listener a two-way checked binding sets: it calls the view's own listener, if any, then tells
 * the binding that the attribute changed.
 */
public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    private final CompoundButton.OnCheckedChangeListener listener;
    private final InverseBindingListener attrChange;

    public CheckedChangeForwarder(CompoundButton.OnCheckedChangeListener listener, InverseBindingListener attrChange) {
        this.listener = listener;
        this.attrChange = attrChange;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The view's own listener is optional and runs first, so it sees the change before the
        // binding reads the value back.
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
        // Called on every change, so attrChange must not be null.
        attrChange.onChange();
    }
}
