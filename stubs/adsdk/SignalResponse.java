// Stand-in for the ads SDK's signal request with its response.
package adsdk;

import java.util.Map;

public class SignalResponse {
    public Request request;
    public Object signals;
    public Response response;

    public static class Request {
        public String baseUrl;
        public Object flags;
    }

    public static class Response {
        public String body;
        public Map<String, ?> headers;
        public int code;
        public long latency;
    }
}
