// Stand-in for the ads SDK's request holder: the context and the request's url.
package adsdk;

import android.content.Context;

public class RequestHolder {
    public Request m;
    public Context p;

    public static class Request {
        public String m;
    }
}
