// Stand-in for the media player internals bundled in the ads SDK (not served here): a listener of the player.
package player;

public interface PlayerListener {
}
