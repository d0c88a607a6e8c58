// Stand-in for the media player internals bundled in the ads SDK (not served here): the track selector.
package player;

public class Selector {
}
