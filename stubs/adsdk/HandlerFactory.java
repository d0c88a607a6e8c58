// Stand-in for the media player's clock, as a handler factory.
package adsdk;

import android.os.Handler;
import android.os.Looper;

public interface HandlerFactory {
    HandlerWrapper createHandler(Looper looper, Handler.Callback callback);
}
