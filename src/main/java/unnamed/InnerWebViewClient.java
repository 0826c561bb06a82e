/*
 * Web view client behind the inner web view. Errors become toasts posted to the content view, and
 * SSL errors cancel the load. Visited URLs are pushed onto the view's own history, and each
 * finished page updates the stored title, the nav icon and cookies and then starts a PageLoadTask.
 * Link clicks go through ContentHelper first.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.raldevex.maimaibao.client1557291.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient {
    final InnerWebView webView;

    public InnerWebViewClient(InnerWebView webview) {
        this.webView = webview;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        InnerWebView.getContentView(webView).post(new WebErrorToastTask(this, description));
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Refuse pages whose certificate cannot be verified
        handler.cancel();
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // A URL stays out of the history only when it both contains Jump.aspx? and starts with the
        // app's base URL; every other visit is pushed.
        if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(AppConfig.getBaseUrl(view.getContext(), ""))) {
            InnerWebView.getHistory(webView).push(new NavigationEntry(url, false, true));
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(false);
        InnerWebView.setTitle(webView, view.getTitle());
        // getTitle can return null. Storing an empty string keeps later title updates from getting
        // null.
        if (InnerWebView.getTitle(webView) == null) {
            InnerWebView.setTitle(webView, "");
        }

        InnerWebView.getContentView(webView).post(new NavIconUpdateTask(this));
        CookieSyncManager.getInstance().sync();
        new PageLoadTask(InnerWebView.getActivity(webView), url, 0).execute(new Object[0]);
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        LinkInfo result = ContentHelper.handleUrl(InnerWebView.getActivity(webView), url);
        boolean navigateAway = true;
        // Returning false lets the web view load links that ContentHelper does not know, while
        // known links return true so the web view stays put. An action group is sent again as an
        // actionitems: URL; e.g. value 12 becomes actionitems:12.
        if (result.unknown) {
            super.shouldOverrideUrlLoading(view, url);
            navigateAway = false;
        } else if (result.actionType == ActionType.ACTIONGROUP) {
            int aid = Integer.parseInt(result.actionValue);
            ContentHelper.handleUrl(InnerWebView.getActivity(webView), "actionitems:" + aid);
        }

        return navigateAway;
    }

}
