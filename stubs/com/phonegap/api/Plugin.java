/*
 * Stand-in for Cordova 2.x's legacy plugin base (com.phonegap.api.Plugin). A plugin is created by
 * PluginManager.addService, reaches its host through ctx, may take over URLs the page navigates to
 * (onOverrideUrlLoading; by default it does not) and answers actions the page's JavaScript calls
 * (execute).
 */
package com.phonegap.api;

import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

/** Base of a Cordova plugin. */
public abstract class Plugin {
    /** The host; set by PluginManager.addService. */
    public CordovaInterface ctx;

    /** True to take over url, so the WebView does not load it. */
    public boolean onOverrideUrlLoading(String url) {
        return false;
    }

    public abstract PluginResult execute(String action, JSONArray args, String callbackId);
}
