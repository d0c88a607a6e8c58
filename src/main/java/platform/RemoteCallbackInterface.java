/*
 * Remote interface with two calls on wrapped objects: one returns nothing, the other takes two
 * strings and returns a boolean.
 */
package platform;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface RemoteCallbackInterface extends IInterface {

    void reportEvent(IObjectWrapper payload);

    boolean verifyRequest(IObjectWrapper payload, String packageName, String error);
}
