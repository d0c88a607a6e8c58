// Stand-in for the media player's handler wrapper over an android.os.Handler.
package adsdk;

import android.os.Handler;

public class SystemHandler implements HandlerWrapper {
    public final Handler handler;

    public SystemHandler(Handler handler) {
        this.handler = handler;
    }
}
