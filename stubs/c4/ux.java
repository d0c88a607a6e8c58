// Stand-in for the ads SDK's HTTP pinger (R8 name): a GET of the url with the user agent.
package c4;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import logging.AdLog;

public class ux {
    public final String userAgent;

    public ux(String userAgent) {
        this.userAgent = userAgent;
    }

    public void c(String url) {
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
