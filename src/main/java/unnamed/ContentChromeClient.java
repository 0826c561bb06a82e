/*
 * Web chrome client for the content page that shows JavaScript alerts as a native dialog titled
 * with exit_title. It is built on ChromeClientWrapper around the client passed in.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class ContentChromeClient extends ChromeClientWrapper {
	private ContentShowView contentView;
	
	public ContentChromeClient(ContentShowView contentView,WebChromeClient webChromeClient){
		super(webChromeClient);
		this.contentView=contentView;
	}
	
	@Override
	public final boolean onJsAlert(WebView view, String url,
			String message, final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				ContentShowView.getActivity(contentView))
				.setTitle(R.string.exit_title)
				.setMessage(message)
				.setNegativeButton(R.string.dialog_close,
						new JsAlertDismissListener(result));
		// The dialog is not cancelable, so it closes only through its close button, whose listener
		// receives the JsResult.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// Returning true tells the WebView the alert is handled here.
		return true;
	}
}
