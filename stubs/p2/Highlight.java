// Stand-in for MPAndroidChart's Highlight (the library is not served here): the touched value and its data set.
package p2;

public final class Highlight {
    public final int dataSetIndex;
    public final e_2 entry;

    public Highlight(int dataSetIndex, e_2 entry) {
        this.dataSetIndex = dataSetIndex;
        this.entry = entry;
    }
}
