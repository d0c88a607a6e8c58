/*
 * Wraps one mutable int. getLeftValue and get return its current value, getRightValue always
 * returns 0, and accept casts its target to the type picked by kind and pushes value into it.
 */
package app.ads;

import android.content.Context;
import android.os.Parcel;

import app.locale.ValueSource;

import adcore.EventSink;
import adcore.IntCallback;
import adcore.RemoteCallback;
import adcore.RemoteCallbackProxy;
import adcore.ResultSink;
import adcore.TaskListener;
import adcore.ValueProvider;
import adcore.ValueReceiver;

import events.IntListener;

/**
 * Holds one int and hands it out through several interfaces. kind decides how accept delivers it.
 */
public final class ValueHolder implements ValueSource, EventSink, TaskListener, ResultSink, ValueProvider {

	/**
	 * Fixed at construction. A target that does not match its kind makes accept throw
	 * ClassCastException.
	 */
	public final int kind;
	public int value = 0;

	public ValueHolder(ValueHolder vh) {
		super();
		// A copy always gets kind 10, whatever the source's kind was.
		kind = 10;
		this.value = vh.value;
	}

	public ValueHolder(int value, int kind) {
		super();
		this.kind = kind;
		this.value = value;
	}

	public ValueHolder(int kind) {
		super();
		this.kind = kind;
		// kind 9 starts at value 2; every other kind starts at 0.
		if (this.kind == 9) {
			this.value = 2;
		}
	}

	@Override
	public int getRightValue(Context context, String key, boolean b) {
		return 0;
	}

	@Override
	public int getLeftValue(Context context, String key) {
		return value;
	}



	@Override
	public void accept(Object target) {
		// Kinds 4, 7, 3 and 6 have their own target types. Any other kind, including 9, 10 and 11,
		// treats target as IntCallback.
		switch (kind) {
			case 4: {
				ValueReceiver receiver = (ValueReceiver) target;
				receiver.receive(value);
				break;
			}
			case 7: {
				RemoteCallback callback = (RemoteCallback) target;
				RemoteCallbackProxy proxy = (RemoteCallbackProxy) callback;
				// Kind 7 needs a target that is also a RemoteCallbackProxy. value is written into
				// a parcel and sent with transaction code 7.
				Parcel parcel = proxy.obtainParcel();
				parcel.writeInt(value);
				proxy.sendTransaction(7, parcel);
				break;
			}
			case 3:
			case 6: {
				IntListener listener = (IntListener) target;
				listener.onValue(value);
				break;
			}
			default: {
				IntCallback callback = (IntCallback) target;
				callback.deliver(value);
			}
		}
	}

	@Override
	public Object get() {
		// Both branches return value boxed as an Integer, so kind does not change the result.
		switch (kind) {
			case 11:
				return value;
			default:
				return value;
		}
	}
}
