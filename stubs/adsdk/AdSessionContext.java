// Stand-in for the Open Measurement ad session context: the partner, the web view, the content URL, the custom
// reference data and the session kind.
package adsdk;

import android.webkit.WebView;

public class AdSessionContext {
    public PartnerInfo partner;
    public WebView webView;
    public String contentUrl;
    public String customReferenceData;
    public SessionKind kind;

    public AdSessionContext(PartnerInfo partner, WebView webView, String contentUrl, String customReferenceData, SessionKind kind) {
        this.partner = partner;
        this.webView = webView;
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
        this.kind = kind;
    }
}
