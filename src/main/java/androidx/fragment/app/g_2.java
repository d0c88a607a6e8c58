package androidx.fragment.app;

import android.view.View;

/**
 * R8-merged view holder of five views; for the night mode screen: m the root, n the dark button, o the default
 * button, p the radio group, q the light button.
 */
public final class g_2 {
    public final View m;
    public final View n;
    public final View o;
    public final View p;
    public final View q;

    public g_2(View m, View n, View o, View p, View q) {
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }
}
