// Stand-in for the media player internals bundled in the ads SDK (not served here): one input buffer waiting to be
// queued into a codec.
package player;

import android.media.MediaCodec;

public class QueuedInput {
    public int index;
    public int size;
    public int flags;
    public long timeUs;
    public MediaCodec.CryptoInfo cryptoInfo;
}
