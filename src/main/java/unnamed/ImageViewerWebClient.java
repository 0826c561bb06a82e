/*
 * Reports WebView load errors in the image viewer as a long Toast.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.ImageViewerActivity;
import cn.raldevex.maimaibao.client1557291.R;

public final class ImageViewerWebClient extends WebViewClient {
	private ImageViewerActivity activity;

	public ImageViewerWebClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
		// Only the description is shown; errorCode and failingUrl are not used.
		Toast.makeText(this.activity, this.activity.getString(R.string.loaderror) + ": " + description,
				Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		// Defers to the default behavior and adds nothing.
		super.onPageFinished(webView, url);
	}
}
