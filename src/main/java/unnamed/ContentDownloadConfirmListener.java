/*
 * Positive-button handler of the download prompt. It hands the download URL to the system in an
 * ACTION_VIEW intent, started from the content view's activity, so another app can open or
 * download it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

final class ContentDownloadConfirmListener implements DialogInterface.OnClickListener {

	private String url;
	private ContentDownloadListener listener;

	ContentDownloadConfirmListener(ContentDownloadListener listener,
			String url) {
		this.listener=listener;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		Intent localIntent = new Intent("android.intent.action.VIEW");
		localIntent.setData(Uri.parse(this.url));
		ContentShowView.getActivity(listener.contentView).startActivity(
				localIntent);
	}
}
