/*
 * Runs after inline content is loaded. It scrolls the content web view back to the top and shows
 * the content_updated toast; a duration of 1 is Toast.LENGTH_LONG.
 */
package unnamed;

import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

final class ScrollTopToast implements Runnable {

	private ContentWebViewClient client;

	ScrollTopToast(ContentWebViewClient client) {
		this.client=client;
	}

	@Override
	public final void run() {
		ContentShowView.getWebView(client.contentView)
				.scrollTo(0, 0);
		Toast.makeText(
				ContentShowView.getActivity(client.contentView),
				ContentShowView.getActivity(client.contentView).getString(
						R.string.content_updated), 1).show();
	}
}
