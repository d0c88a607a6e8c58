package androidx.appcompat.widget;

import android.webkit.WebView;

import adsdk.PartnerInfo;
import adsdk.SessionKind;

/**
 * R8-merged holder. In app.ads.AdSessionHelper it is a measurement session's context: the partner, the web
 * view, the content URL, the custom reference data and the session kind. In the loan list and the schedule it is
 * the fragment's view binding.
 */
public class l3_2 {
    public PartnerInfo partner;
    public WebView webView;
    public String contentUrl;
    public String customReferenceData;
    public SessionKind kind;

    public l3_2(PartnerInfo partner, WebView webView, String contentUrl, String customReferenceData, SessionKind kind) {
        this.partner = partner;
        this.webView = webView;
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
        this.kind = kind;
    }

    /** A fragment's view binding: the root first, then its views, in the fragment's order. */
    public Object m;
    public Object n;
    public Object o;
    public Object p;
    public Object q;
    public Object r;
    public Object s;

    public l3_2(Object n, Object o, Object m, Object p, Object q, Object r, Object s) {
        this.n = n;
        this.o = o;
        this.m = m;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
