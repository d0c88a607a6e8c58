// Stand-in for the ads SDK's request holder (R8 name): the context and the request's url.
package f3;

import android.content.Context;

public class k_2 {
    public Request m;
    public Context p;

    public static class Request {
        public String m;
    }
}
