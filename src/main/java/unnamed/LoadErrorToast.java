/*
 * Shows a long toast that joins the load_failed string and the WebView's error description.
 * ContentWebViewClient.onReceivedError posts it through the content view's UI handler.
 */
package unnamed;

import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

final class LoadErrorToast implements Runnable {

	private ContentWebViewClient client;
	private String description;

	LoadErrorToast(ContentWebViewClient client,
			String description) {
		this.client=client;
		this.description = description;
	}

	@Override
	public final void run() {
		Toast.makeText(
				ContentShowView.getActivity(client.contentView),
				ContentShowView.getActivity(client.contentView).getString(
						R.string.load_failed)
						+ ": " + this.description, Toast.LENGTH_LONG).show();
	}
}
