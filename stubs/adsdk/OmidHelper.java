// Stand-in for the ads SDK's Open Measurement interface.
package adsdk;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface OmidHelper {
    void startSession(IObjectWrapper session);

    void registerAdView(IObjectWrapper session, View view);

    IObjectWrapper createHtmlSession(String version, WebView webView, String contentUrl, String customData, String videoOwner,
            ImpressionTypeValue impressionType, CreativeTypeValue creativeType, String referenceData);

    IObjectWrapper createJavascriptSession(String version, WebView webView, String contentUrl, String customData, String videoOwner,
            String partnerName, ImpressionTypeValue impressionType, CreativeTypeValue creativeType, String referenceData);

    boolean activateOmSdk(Context context);

    void addFriendlyObstruction(IObjectWrapper session, View view);

    String getVersion(Context context);

    void endSession(IObjectWrapper session);
}
