// Stand-in for the ads SDK's listener of request-configuration changes (outside code that can't be had).
package app.config;

public interface ConfigListener {
}
