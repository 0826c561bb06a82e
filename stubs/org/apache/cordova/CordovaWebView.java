/*
 * Stand-in for Cordova 2.x's WebView (org.apache.cordova.CordovaWebView). It runs JavaScript,
 * holds the plugin manager, asks the plugins about every URL the page navigates to (a URL loads
 * only when no plugin's onOverrideUrlLoading returns true) and exposes the manager's exec to the
 * page as the JavaScript object _cordovaNative.
 */
package org.apache.cordova;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.cordova.api.PluginManager;

/** The WebView of a DroidGap. */
public class CordovaWebView extends WebView {
    public PluginManager pluginManager;

    public CordovaWebView(DroidGap activity) {
        super(activity);
        pluginManager = new PluginManager(activity);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(pluginManager, "_cordovaNative");
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return pluginManager.onOverrideUrlLoading(url);
            }
        });
    }
}
