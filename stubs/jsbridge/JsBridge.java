// Stand-in for the Open Measurement web view bridge: runs omidBridge.<method>(args) in the web view, on the
// main thread.
package jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

public class JsBridge {
    public static void call(WebView webView, String method, Object... args) {
        if (webView == null) {
            return;
        }
        StringBuilder script = new StringBuilder("omidBridge.").append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            script.append(i == 0 ? "" : ",").append(JSONObject.quote(String.valueOf(args[i])));
        }
        String js = script.append(')').toString();
        new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(js, null));
    }
}
