/*
 * Passes WebView load progress to the activity's progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.raldevex.maimaibao.client1557291.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;

	public ImageViewerChromeClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView webView, int newProgress) {
		// WebView reports 0 to 100 and Activity.setProgress takes 0 to 10000, e.g. 50 becomes
		// 5000.
		this.activity.setProgress(newProgress * 100);
	}
}
