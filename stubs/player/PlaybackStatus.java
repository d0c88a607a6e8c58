// Stand-in for the media player internals bundled in the ads SDK (not served here): a playback status snapshot.
package player;

public class PlaybackStatus {
}
