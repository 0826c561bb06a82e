/*
 * Stand-in for Cordova 2.x's host activity (org.apache.cordova.DroidGap), which no registry
 * serves in this version. It is an Activity hosting a WebView: init() creates appView (a
 * CordovaWebView with JavaScript on and the plugin manager) and shows it, loadUrl loads a page
 * into it, and pausing or resuming the activity pauses or resumes the WebView. It is also the
 * plugins' CordovaInterface.
 */
package org.apache.cordova;

import android.app.Activity;
import android.content.Context;

import org.apache.cordova.api.CordovaInterface;

/** An activity showing one Cordova WebView. */
public class DroidGap extends Activity implements CordovaInterface {
    /** Created by init(). */
    public CordovaWebView appView;

    /** Creates appView and makes it the content view. */
    public void init() {
        appView = new CordovaWebView(this);
        setContentView(appView);
    }

    public void loadUrl(String url) {
        // Call init() first; Cordova's loadUrl runs init() when appView is null.
        appView.loadUrl(url);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        appView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        appView.onResume();
    }
}
