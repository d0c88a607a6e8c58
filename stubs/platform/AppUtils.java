// Stand-in for the ads SDK's utilities: permission check, uri query, user agent and headers as JSON.
package platform;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebSettings;

import adsdk.Probe;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
    public static Probe PROBE;

    /** The uri's query parameters, by name. */
    public static Object handleUri(Uri uri) {
        Map<String, String> parameters = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            parameters.put(name, uri.getQueryParameter(name));
        }
        return parameters;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The user agent of the app's requests: the web view's, then the given version. */
    public String resolveUrl(Context context, String version) {
        return WebSettings.getDefaultUserAgent(context) + " " + version;
    }

    public JSONObject headersToJson(Map<String, ?> headers) throws JSONException {
        JSONObject json = new JSONObject();
        if (headers != null) {
            for (Map.Entry<String, ?> header : headers.entrySet()) {
                Object value = header.getValue();
                json.put(header.getKey(), value instanceof List ? new JSONArray((List<?>) value) : value);
            }
        }
        return json;
    }
}
