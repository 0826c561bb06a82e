/*
 * Runnable posted after a page finishes. It picks the web view's back icon and sets the activity
 * title to the stored title.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.InnerWebView;

final class NavIconUpdateTask implements Runnable {
    private InnerWebViewClient client;

    NavIconUpdateTask(InnerWebViewClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        // wv_back shows only when the history holds at most one entry and there is no forward
        // page; otherwise wv_back2 shows. WebBackClickListener applies the same rule after going
        // back.
        if (InnerWebView.getHistory(client.webView).size() <= 1
                && !InnerWebView.getWebView(client.webView).canGoForward()) {
            InnerWebView.getNavIcon(client.webView).setImageResource(R.drawable.wv_back);
        } else {
            InnerWebView.getNavIcon(client.webView).setImageResource(R.drawable.wv_back2);
        }

        // The activity's title is then set to the stored title.
        InnerWebView.getActivity(client.webView).setTitleText(InnerWebView.getTitle(client.webView), null);
    }
}
