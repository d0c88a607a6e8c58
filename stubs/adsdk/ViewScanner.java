// Stand-in for the Open Measurement view tree walker: every 200 ms collects the ad views of the active
// sessions.
package adsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

public class ViewScanner {
    public static final ViewScanner INSTANCE = new ViewScanner();
    public static Handler handler;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick only gathers the active sessions' ad views; Open Measurement's walker also
            // measures them and publishes their state.
            INSTANCE.collected.clear();
            for (MeasurementSessionImpl session : SessionRegistry.INSTANCE.getActiveSessions()) {
                View view = session.getAdView();
                if (view != null) {
                    INSTANCE.collected.add(view);
                }
            }
            if (handler != null) {
                handler.postDelayed(this, 200);
            }
        }
    };

    public final Collection<View> collected = new ArrayList<>();

    public void start() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(tickRunnable, 200);
        }
    }
}
