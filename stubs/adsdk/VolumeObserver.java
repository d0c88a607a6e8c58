// Stand-in for the Open Measurement device volume observer: reads the music volume and hands it to the
// tracker and to every active session.
package adsdk;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import app.ads.AdSessionHelper;
import platform.VolumeMonitor;

public class VolumeObserver extends ContentObserver {
    public final Context context;
    public final AdSessionHelper calculator;
    public final VolumeTracker tracker;
    public float volume;

    public VolumeObserver(Handler handler, Context context, AdSessionHelper calculator, VolumeTracker tracker) {
        super(handler);
        this.context = context;
        this.calculator = calculator;
        this.tracker = tracker;
    }

    /**
     * Calculator goes unused here; Open Measurement's observer has it turn the music stream's
     * volume and maximum into a fraction.
     */
    public float readVolume() {
        return VolumeMonitor.getSystemVolume(context);
    }

    public void publishVolume() {
        tracker.volume = volume;
        for (MeasurementSessionImpl session : SessionRegistry.INSTANCE.getActiveSessions()) {
            session.publisher.setDeviceVolume(volume);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        float newVolume = readVolume();
        if (newVolume != volume) {
            volume = newVolume;
            publishVolume();
        }
    }
}
