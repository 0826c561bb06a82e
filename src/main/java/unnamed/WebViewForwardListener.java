/*
 * Click handler that moves the inner web view forward in its history, doing nothing when there is
 * no forward page.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.InnerWebView;

public final class WebViewForwardListener implements View.OnClickListener
{
    private InnerWebView webView;

    public WebViewForwardListener(InnerWebView innerWebView)
    {
        this.webView = innerWebView;
    }

    @Override
    public final void onClick(View view)
    {
        if(InnerWebView.getWebView(webView).canGoForward())
            InnerWebView.getWebView(webView).goForward();
    }
}
