/*
 * Back control for the inner web view. It goes back in the web view while it can and then updates
 * the nav icon by the same rule as NavIconUpdateTask; when there is no page to go back to, it
 * finishes the activity.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.InnerWebView;

public final class WebBackClickListener implements View.OnClickListener {
    private InnerWebView webView;

    public WebBackClickListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onClick(View v) {
        if (InnerWebView.getWebView(webView).canGoBack()) {
            InnerWebView.getWebView(webView).goBack();

            // This check mixes the view's own history count with the web view's forward state. For
            // example, one history entry and no forward page give wv_back.
            if (InnerWebView.getHistory(webView).size() <= 1
                    && !InnerWebView.getWebView(webView).canGoForward()) {
                InnerWebView.getNavIcon(webView).setImageResource(R.drawable.wv_back);
            } else {
                InnerWebView.getNavIcon(webView).setImageResource(R.drawable.wv_back2);
            }
        } else {
            InnerWebView.getActivity(webView).finish();
        }
    }
}
