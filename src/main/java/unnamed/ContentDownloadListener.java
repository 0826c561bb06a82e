package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

/**
 * Asks for confirmation before passing a download URL to another app.
 */
public final class ContentDownloadListener implements DownloadListener {
	final ContentShowView contentView;

	public ContentDownloadListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Confirming hands the URL on; cancelling just closes the dialog.
		new AlertDialog.Builder(ContentShowView.getActivity(contentView))
				.setIcon(2130837615)
				.setTitle(2131165219)
				.setMessage(
						ContentShowView.getActivity(contentView).getString(2131165362))
				.setPositiveButton(2131165216,
						new ContentDownloadConfirmListener(this, url))
				.setNegativeButton(2131165217,
						new NoOpDownloadDialogListener(this)).show();
	}
}
