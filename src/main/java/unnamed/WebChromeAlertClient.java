/*
 * Chrome client that wraps another client and replaces JavaScript alerts with a native dialog
 * showing the alert message.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.InnerWebView;

public final class WebChromeAlertClient extends ChromeClientWrapper
{
    private InnerWebView webView;

    public WebChromeAlertClient(InnerWebView innerWebView, WebChromeClient webchromeclient)
    {
        super(webchromeclient);
        
        webView = innerWebView;
    }

	@Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult jsResult)
    {
        AlertDialog.Builder builder = (new AlertDialog.Builder(InnerWebView.getActivity(webView)))
                .setTitle(R.string.exit_title).setMessage(message)
                .setNegativeButton(R.string.dialog_close, new JsAlertDismissListener(jsResult));

        // The dialog cannot be cancelled, so the close button is the only way out, and that
        // button's listener holds the JsResult.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        
        // Returning true tells the web view the alert is handled here, so it shows no dialog of
        // its own and waits on the JsResult.
        return true;
    }
}
