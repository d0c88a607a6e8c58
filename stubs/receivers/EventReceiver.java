// Stand-in for a broadcast receiver of the ads SDK, told apart by kind. Kind 8: screen events for a ScreenStateMonitor.
package receivers;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import adsdk.ScreenStateMonitor;

public class EventReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public EventReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind != 8) {
            return;
        }
        ScreenStateMonitor monitor = (ScreenStateMonitor) owner;
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            monitor.locked = true;
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            monitor.locked = false;
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            monitor.locked = keyguard != null && keyguard.isKeyguardLocked();
        }
        monitor.publishState();
    }
}
