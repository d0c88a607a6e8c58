// Stand-in for the splitter the ads SDK carries: splits on one separator character.
package adsdk;

public class TextSplitter {
    public final char separator;

    public TextSplitter(char separator) {
        this.separator = separator;
    }
}
