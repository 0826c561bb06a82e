/*
 * Stand-in for Cordova 2.x's plugin registry (org.apache.cordova.api.PluginManager), held by
 * CordovaWebView.pluginManager. addService creates the plugin class at once, gives it the host as
 * ctx and keeps it under its service name; every URL the page navigates to is offered to the
 * plugins in that order; exec, exposed to the page's JavaScript, runs a plugin action and returns
 * the result's message.
 */
package org.apache.cordova.api;

import android.webkit.JavascriptInterface;

import com.phonegap.api.Plugin;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.LinkedHashMap;
import java.util.Map;

/** The plugins of one WebView, by service name. */
public class PluginManager {
    private final CordovaInterface ctx;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();

    public PluginManager(CordovaInterface ctx) {
        this.ctx = ctx;
    }

    /** Creates the plugin of class className (public no-arg constructor) as service. */
    public void addService(String service, String className) {
        try {
            Plugin plugin = (Plugin) Class.forName(className).getConstructor().newInstance();
            plugin.ctx = ctx;
            plugins.put(service, plugin);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(className, e);
        }
    }

    /** True when a plugin takes over the URL, so the WebView must not load it. */
    public boolean onOverrideUrlLoading(String url) {
        for (Plugin plugin : plugins.values()) {
            if (plugin.onOverrideUrlLoading(url)) {
                return true;
            }
        }
        return false;
    }

    /** Runs action of service with the JSON array argsJson; returns the result's message. */
    @JavascriptInterface
    public String exec(String service, String action, String argsJson, String callbackId) {
        Plugin plugin = plugins.get(service);
        // Cordova answers an unknown service with CLASS_NOT_FOUND_EXCEPTION; this stub with ERROR.
        if (plugin == null) {
            return new PluginResult(PluginResult.Status.ERROR, "no service " + service).getMessage();
        }
        try {
            return plugin.execute(action, new JSONArray(argsJson), callbackId).getMessage();
        } catch (JSONException e) {
            // Cordova answers bad arguments with JSON_EXCEPTION; this stub with ERROR.
            return new PluginResult(PluginResult.Status.ERROR, e.getMessage()).getMessage();
        }
    }
}
