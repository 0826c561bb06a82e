package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.raldevex.maimaibao.client1557291.view.InnerWebView;

/**
 * File chooser of the in-app web page's upload fields: opens the system picker with request
 * code 1 and answers the field with the picked file (FileChooserResultListener delivers it).
 */
public final class FileChooserClient extends WebChromeClient implements ValueCallback<Uri> {
    private InnerWebView webView;
    private ValueCallback<Uri[]> field;

    public FileChooserClient(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // The field's callback is kept until the picker answers. A second chooser opened before
        // that replaces it.
        field = callback;
        InnerWebView.setFileCallback(webView, this);
        InnerWebView.getActivity(webView).startActivityForResult(params.createIntent(), 1);
        // True means this client answers the field, so onReceiveValue must run once, with null on
        // cancel.
        return true;
    }

    /** The picked file, or null when the picker was cancelled. */
    @Override
    public final void onReceiveValue(Uri uri) {
        // One picked file is wrapped in a one-element array; a cancel passes null.
        field.onReceiveValue(uri == null ? null : new Uri[] { uri });
    }
}
