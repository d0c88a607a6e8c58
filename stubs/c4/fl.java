// Stand-in for the ads SDK's flag table (R8 name). M0: record the display cutout.
package c4;

public class fl {
    public static final cl M0 = new cl(Boolean.FALSE);
}
