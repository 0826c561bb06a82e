/*
 * Handles a WebView download by asking the user first: OK hands the URL to
 * DownloadConfirmListener, and cancel uses DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;
import cn.raldevex.maimaibao.client1557291.R;

public final class DownloadPromptListener implements DownloadListener
{
	final HtmlModeActivity activity;

	public DownloadPromptListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		// Only the URL is used; user agent, disposition, MIME type and length are ignored.
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon).setTitle(R.string.sysupdate).setMessage(R.string.newversion).setPositiveButton(R.string.ok, new DownloadConfirmListener(url, this.activity)).setNegativeButton(R.string.action_cancel, new DownloadCancelListener()).show();
	}
}
