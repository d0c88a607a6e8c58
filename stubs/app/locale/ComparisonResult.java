// Stand-in for the dynamic module loader's version policy result: the local and remote versions and which one wins.
package app.locale;

public class ComparisonResult {
    public int left;
    public int right;
    public int order;
}
