/*
 * Intercepts WebView downloads on the content page and asks the user first with a dialog. OK
 * passes the URL to ContentDownloadConfirmListener, while Cancel uses a listener that does
 * nothing. Only the URL is used; the user agent, disposition, MIME type and length are ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class ContentDownloadListener implements DownloadListener {
	final ContentShowView contentView;

	public ContentDownloadListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(ContentShowView.getActivity(contentView))
				.setIcon(R.drawable.misc01)
				.setTitle(R.string.exit_title)
				.setMessage(
						ContentShowView.getActivity(contentView).getString(R.string.ask_download))
				.setPositiveButton(R.string.app_ok,
						new ContentDownloadConfirmListener(this, url))
				.setNegativeButton(R.string.app_cancel,
						new NoOpDownloadDialogListener(this)).show();
	}
}
