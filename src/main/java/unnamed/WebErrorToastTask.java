/*
 * Runnable posted by InnerWebViewClient on a load error. It shows a long toast made of the
 * webviewer_error text, a colon and the error description.
 */
package unnamed;

import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.InnerWebView;

final class WebErrorToastTask implements Runnable {
    private InnerWebViewClient client;

    /**
     * The error description from onReceivedError.
     */
    private String message;

    WebErrorToastTask(InnerWebViewClient client, String message) {
        this.client = client;

        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(InnerWebView.getActivity(client.webView),
                InnerWebView.getActivity(client.webView).getString(R.string.webviewer_error) + ": " + message, Toast.LENGTH_LONG)
                .show();
    }
}
