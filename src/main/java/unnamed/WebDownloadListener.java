package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.raldevex.maimaibao.client1557291.view.InnerWebView;

/**
 * Asks the user before opening a download link in another app; only the URL is used, and the other
 * download details are ignored.
 */
public final class WebDownloadListener implements DownloadListener
{
    final InnerWebView webView;

    public WebDownloadListener(InnerWebView innerWebView)
    {
        this.webView = innerWebView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        (new AlertDialog.Builder(InnerWebView.getActivity(webView)))
        .setIcon(2130837615)
        .setTitle(2131165219)
        .setMessage(2131165362)
        .setPositiveButton(2131165216, new WebDownloadConfirmListener(this, url))
        .setNegativeButton(2131165217, new WebDownloadCancelListener(this))
        .show();
    }
}
