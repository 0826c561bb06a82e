/*
 * Click handler that reloads the current page of the web view held by the InnerWebView.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.InnerWebView;

public final class WebViewReloadListener implements View.OnClickListener
{
    private InnerWebView webView;

    public WebViewReloadListener(InnerWebView innerWebView)
    {
        this.webView = innerWebView;
    }

    @Override
    public final void onClick(View view)
    {
        InnerWebView.getWebView(webView).reload();
    }
}
