/*
 * Empty holder: the constructor ignores its InnerWebView argument and keeps no state.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.InnerWebView;

public final class InnerWebViewHelper
{
    public InnerWebViewHelper(InnerWebView webView)
    {
    }
}
