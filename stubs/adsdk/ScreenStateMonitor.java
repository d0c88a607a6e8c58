// Stand-in for the Open Measurement screen lock monitor: passes the locked state to its listener.
package adsdk;

import android.content.BroadcastReceiver;
import android.content.Context;

public class ScreenStateMonitor {
    public static final ScreenStateMonitor INSTANCE = new ScreenStateMonitor();

    public VolumeTracker listener;
    public BroadcastReceiver receiver;
    public Context context;
    public boolean registered;
    public boolean locked;

    public void publishState() {
        if (listener != null) {
            listener.screenLocked = locked;
        }
    }
}
