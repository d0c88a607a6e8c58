// Stand-in for the splitter's iterator: the pieces of the text between the splitter's separators.
package adsdk;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.ads.AdSessionHelper;

public class SplitIterator implements Iterator<String> {
    public final AdSessionHelper strategy;
    public final TextSplitter splitter;
    public final CharSequence text;
    public final int kind;
    private int start;

    public SplitIterator(AdSessionHelper strategy, TextSplitter splitter, CharSequence text, int kind) {
        this.strategy = strategy;
        this.splitter = splitter;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return start <= text.length();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = start;
        while (end < text.length() && text.charAt(end) != splitter.separator) {
            end++;
        }
        String piece = text.subSequence(start, end).toString();
        start = end + 1;
        return piece;
    }
}
