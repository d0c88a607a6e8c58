/*
 * Keeps a volume level starting at 1.0 and a mute flag, both read under the instance lock. It also
 * converts the system music stream volume to a fraction of its maximum.
 */
package platform;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeMonitor {
    public float volume;
    public boolean muted = false;

    public VolumeMonitor() {
        volume = 1.0f;
    }

    public final float getVolume() {
        float volumeOrDefault;

        synchronized (this) {
            boolean valid;
            synchronized (this) {
                volumeOrDefault = volume;
                valid = volumeOrDefault >= 0.0f;
            }
            // A negative stored volume reads as full volume; for example, -1 returns 1.0.
            if (!valid) {
                return 1.0f;
            }
        }
        return volumeOrDefault;
    }

    public static float getSystemVolume(final Context context) {
        final AudioManager volumeManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (volumeManager == null) {
            return 0.0f;
        }
        final int maxVolume = volumeManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        final int currentVolume = volumeManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // A zero maximum gives 0 instead of dividing by zero; for example, level 7 of 15 gives
        // about 0.467.
        return maxVolume == 0 ? 0.0f : (float) currentVolume / (float) maxVolume;
    }


    public final synchronized boolean isMuted() {
        return muted;
    }
}
