/*
 * Stand-in for Cordova 2.x's legacy plugin result (com.phonegap.api.PluginResult): the same as
 * org.apache.cordova.api.PluginResult under its old package.
 */
package com.phonegap.api;

/** A plugin result under the legacy package name. */
public class PluginResult extends org.apache.cordova.api.PluginResult {

    public PluginResult(Status status, String message) {
        super(status, message);
    }
}
