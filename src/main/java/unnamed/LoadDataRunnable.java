/*
 * Loads the content view's HTML string into its web view with empty base and history URLs. Network
 * images stay blocked until ContentWebViewClient.onPageFinished turns them back on.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class LoadDataRunnable implements Runnable {
	
	private ContentShowView contentView;
	public LoadDataRunnable(ContentShowView contentShowView){
		this.contentView=contentShowView;
	}

	@Override
	public final void run() {
		try {
			ContentShowView.getWebView(contentView)
					.getSettings().setBlockNetworkImage(true);
			ContentHelper.logDebug("ZhuiDebug", "ReadyLoadData");
			ContentShowView.getWebView(contentView).loadDataWithBaseURL(
					"", ContentShowView.getContent(contentView), "text/html",
					"utf-8", "");
			ContentHelper.logDebug("ZhuiDebug", "StartLoadData");
		} catch (Exception localException) {
			// loading failures are ignored
		}
	}
}
