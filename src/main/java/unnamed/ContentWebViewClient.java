/*
 * Web view client for the content page that routes clicked links, tracks navigation history and
 * reacts to page loads. shouldOverrideUrlLoading classifies each URL with ContentHelper.handleUrl
 * and stores its web-link flag, which doUpdateVisitedHistory reads. onPageFinished undoes
 * LoadDataRunnable's image blocking and updates the back icon. Load errors become a toast posted
 * through the view's UI handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
	final ContentShowView contentView;
	private ContentShowResult data;

	public ContentWebViewClient(ContentShowView contentView,
			ContentShowResult data) {
		this.contentView = contentView;
		this.data = data;
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Every certificate error cancels the load, so such pages are never shown.
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		ContentShowView.getUiHandler(contentView).post(
				new LoadErrorToast(this,description));
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		ContentHelper.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		// Reloads change nothing. Otherwise the visited list is cleared, and for a web link a
		// history entry is pushed unless the URL is both a Jump.aspx? link and under the app's
		// base URL.
		if (!isReload) {
			ContentShowView.getVisitedUrls(contentView).clear();
			if (ContentShowView.isWebLink(contentView)
					&& ((url.indexOf("Jump.aspx?") < 0) || (!url.startsWith(AppConfig
							.getBaseUrl(view.getContext(), ""))))) {
				ContentShowView.getHistory(contentView).push(
						new NavigationEntry(url, false, true));
			}
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		ContentHelper.logDebug("ZhuiDebug", "onPageFinished");
		// Turns image loading back on after LoadDataRunnable blocked network images.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		// The wv_back2 icon is used when more than one visited URL exists or the web view can go
		// forward.
		if ((ContentShowView.getVisitedUrls(contentView).size() > 1)
				|| (ContentShowView.getWebView(contentView).canGoForward()))
			ContentShowView.getNavButton(contentView).setImageResource(R.drawable.wv_back2);
		else {
			ContentShowView.getNavButton(contentView).setImageResource(R.drawable.wv_back);
		}
		new PageLoadTask(ContentShowView.getActivity(contentView), url, 0).execute(
				new Object[0]);
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Every link is classified first; its unknown (web link) flag is stored even when the link is
		// consumed here.
		LinkInfo localLinkInfo = ContentHelper.handleUrl(
				ContentShowView.getActivity(contentView), url);
		ContentShowView.setWebLink(contentView, localLinkInfo.unknown);
		// Inline content is loaded on the UI thread, then the page scrolls to the top.
		if (localLinkInfo.inlineContent) {
			if (!localLinkInfo.content.equals(""))
				ContentShowView.setContent(contentView, localLinkInfo.content);
			if (!localLinkInfo.pageTitle.equals(""))
				ContentShowView.setPageTitle(contentView, localLinkInfo.pageTitle);
			ContentShowView.getUiHandler(contentView).post(contentView.loadDataTask);
			ContentShowView.getUiHandler(contentView).post(
					new ScrollTopToast(this));
		} else if (localLinkInfo.actionType == ActionType.ACTION) {
			// actionValue is parsed as an index into this result's actions. An out-of-range index
			// does nothing, and a non-numeric one throws NumberFormatException.
			if (data.actions.size() > Integer
					.parseInt(localLinkInfo.actionValue)) {
				ActionItem localActionItem = (ActionItem) data.actions
						.get(Integer
								.parseInt(localLinkInfo.actionValue));
				ActionLauncher.startAction(
						ContentShowView.getActivity(contentView),
						localActionItem, null);
			}
		} else {
			if (localLinkInfo.unknown) {
				// Returning false lets the WebView load an unknown link itself.
				super.shouldOverrideUrlLoading(view, url);
				return false;
			}

			if (localLinkInfo.actionType == ActionType.ACTIONGROUP) {
				int groupIndex = Integer
						.parseInt(localLinkInfo.actionValue);
				ContentHelper.handleUrlShort(
						ContentShowView.getActivity(contentView),
						"actionitems:" + groupIndex);
				return true;
			}
		}
		// True means the WebView does not load the URL itself.
		return true;
	}
}
