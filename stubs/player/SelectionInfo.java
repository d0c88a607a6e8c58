// Stand-in for the media player internals bundled in the ads SDK (not served here): the track selector's result info.
package player;

public class SelectionInfo {
}
