// Stand-in for the media player internals bundled in the ads SDK (not served here): a source/status update with
// the number of pending updates it acknowledges.
package player;

public class StatusUpdate {
    public final int ackCount;
    public final Object sourceInfo;
    public final Object sourceExtra;
    public final PlaybackStatus playbackStatus;

    public StatusUpdate(int ackCount, Object sourceInfo, Object sourceExtra, PlaybackStatus playbackStatus) {
        this.ackCount = ackCount;
        this.sourceInfo = sourceInfo;
        this.sourceExtra = sourceExtra;
        this.playbackStatus = playbackStatus;
    }
}
