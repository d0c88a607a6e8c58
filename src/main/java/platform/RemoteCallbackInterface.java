package platform;

import android.os.IInterface;

import a4.a_2;

/**
 * Binder interface, so calls may arrive from another process.
 */
public interface RemoteCallbackInterface extends IInterface {

    void reportEvent(a_2 payload);

    boolean verifyRequest(a_2 payload, String packageName, String error);
}
