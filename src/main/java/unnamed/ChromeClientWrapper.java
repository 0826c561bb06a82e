/*
 * Each override here only forwards its arguments to client and returns client's answer. A subclass
 * therefore keeps the wrapped client's handling for every listed event it does not override.
 * Events not listed here fall to WebChromeClient's own defaults, not to client.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebChromeClient that hands every event to the client it wraps; subclasses override the events
 * they handle themselves (the JavaScript alert) and keep the wrapped client's file chooser,
 * progress and title handling.
 */
public class ChromeClientWrapper extends WebChromeClient {
    /**
     * Set once and never checked, so it must be non-null; every forwarded event would fail
     * otherwise.
     */
    private final WebChromeClient client;

    public ChromeClientWrapper(WebChromeClient client) {
        this.client = client;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        client.onProgressChanged(view, progress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        client.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        client.onReceivedIcon(view, icon);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning the client's answer keeps its meaning: true tells the WebView that the client
        // shows the dialog and will confirm or cancel result itself.
        return client.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return client.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return client.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // If the wrapped client returns true, it takes on the duty of later passing the chosen Uri
        // array, or null, to callback.
        return client.onShowFileChooser(view, callback, params);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        client.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        return client.onConsoleMessage(message);
    }
}
