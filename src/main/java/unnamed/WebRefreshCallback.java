package unnamed;

import cn.raldevex.maimaibao.client1557291.view.InnerWebView;

/**
 * Callback that sets the activity's title to the web view's current title.
 */
public final class WebRefreshCallback implements Callback {
    private InnerWebView webView;

    public WebRefreshCallback(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void call() {
        InnerWebView.getActivity(webView).setTitleText(InnerWebView.getTitle(webView), null);
    }
}
