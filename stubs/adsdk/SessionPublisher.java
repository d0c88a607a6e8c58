// Stand-in for the Open Measurement session state publisher: tells the session's web view through the bridge.
package adsdk;

import android.webkit.WebView;


import jsbridge.JsBridge;

public class SessionPublisher {
    public WebView webView;
    public long stateTimestamp;
    public int state;

    public SessionPublisher(WebView webView) {
        this.webView = webView;
    }

    public void setDeviceVolume(float volume) {
        JsBridge.call(webView, "setDeviceVolume", volume);
    }

    public void start(MeasurementSessionImpl session, AdSessionContext context) {
        JsBridge.call(webView, "startSession", session.config.creativeType, context.kind);
    }

    public WebView getWebView() {
        return webView;
    }

    public void finish() {
        webView = null;
    }
}
