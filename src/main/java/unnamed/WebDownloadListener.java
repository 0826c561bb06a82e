/*
 * Download listener for InnerWebView. It asks before downloading: OK opens the URL through the
 * system and Cancel does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.InnerWebView;

public final class WebDownloadListener implements DownloadListener
{
    /**
     * Package-visible so the confirm listener can reach the activity through it.
     */
    final InnerWebView webView;

    public WebDownloadListener(InnerWebView innerWebView)
    {
        this.webView = innerWebView;
    }

    /**
     * Only the URL is used; the other download details are ignored.
     */
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        (new AlertDialog.Builder(InnerWebView.getActivity(webView)))
        .setIcon(R.drawable.misc01)
        .setTitle(R.string.exit_title)
        .setMessage(R.string.ask_download)
        .setPositiveButton(R.string.app_ok, new WebDownloadConfirmListener(this, url))
        .setNegativeButton(R.string.app_cancel, new WebDownloadCancelListener(this))
        .show();
    }
}
