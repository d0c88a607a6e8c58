// Stand-in for the ads SDK's HTTP pinger: a GET of the url with the user agent.
package adsdk;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import logging.AdLog;

public class HttpPinger {
    public final String userAgent;

    public HttpPinger(String userAgent) {
        this.userAgent = userAgent;
    }

    public void ping(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestProperty("User-Agent", userAgent);
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    AdLog.warn("Received non-success response code " + code + " from pinging URL: " + url);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            AdLog.warn("Error while pinging URL: " + url + ". " + e.getMessage());
        }
    }
}
