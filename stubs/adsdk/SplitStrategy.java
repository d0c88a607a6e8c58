// Stand-in for the splitter's strategy interface.
package adsdk;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator iterator(TextSplitter splitter, CharSequence text);
}
