/*
 * Stand-in for Cordova 2.x's plugin result (org.apache.cordova.api.PluginResult): the message
 * a plugin's execute answers, which the stand-in PluginManager.exec hands back to the page.
 */
package org.apache.cordova.api;

/** What a plugin action answers. */
public class PluginResult {
    private final String message;

    public PluginResult(Status status, String message) {
        // Status is dropped, unlike Cordova's.
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /** Outcome of an action. */
    public enum Status {
        NO_RESULT, OK, ERROR
    }
}
