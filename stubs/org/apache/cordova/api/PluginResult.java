/*
 * Stand-in for Cordova 2.x's plugin result (org.apache.cordova.api.PluginResult): the status and
 * message a plugin's execute answers, which the stand-in PluginManager.exec hands back to the page.
 */
package org.apache.cordova.api;

/** What a plugin action answers. */
public class PluginResult {
    private final Status status;
    private final String message;

    public PluginResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /** Outcome of an action. */
    public enum Status {
        NO_RESULT, OK, ERROR
    }
}
