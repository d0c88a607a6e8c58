package androidx.appcompat.widget;

import androidx.fragment.app.Fragment;

/**
 * The release build's merged runnables, told apart by kind. Kind 2 (the loan list, shortly after its view is
 * made) hides the soft keyboard the form may have left open.
 */
public final class d3_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d3_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        u4.a_2.L((Fragment) target);
    }
}
