// Stand-in for the Binder proxy of the ads SDK's RemoteCallback: one-way transactions to the remote binder.
package adcore;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteCallbackProxy implements RemoteCallback {
    public final IBinder remote;
    public final String descriptor;

    public RemoteCallbackProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public void sendTransaction(int code, Parcel parcel) {
        try {
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // Rethrown as IllegalStateException here; the ads SDK's Binder proxy lets the
            // RemoteException itself propagate.
            throw new IllegalStateException(e);
        } finally {
            parcel.recycle();
        }
    }
}
