/*
 * Touch listener for the inner web view. Any touch can reveal the page and toolbar, down records
 * the start X on the web view, move decides whether the activity's sliding layout may take
 * touches, and up asks for focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.InnerWebView;

public final class InnerWebTouchListener implements View.OnTouchListener {
    private InnerWebView webView;
    private ActionItem item;

    public InnerWebTouchListener(InnerWebView webView, ActionItem item) {
        this.webView = webView;
        this.item = item;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // This runs for every touch, so with any display type other than 1 the first touch hides
        // the loading view.
        if (item.displayType != 1) {
            InnerWebView.getLoadingView(webView).setVisibility(View.GONE);
            InnerWebView.getPageView(webView).setVisibility(View.VISIBLE);
            InnerWebView.getToolbarView(webView).setVisibility(View.VISIBLE);
        }

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:

            webView.startX = event.getX();
            break;

        case MotionEvent.ACTION_UP:
            if (!v.hasFocus()) {
                v.requestFocus();
            }
            if (!v.hasFocus()) {
                v.requestFocus();
            }
            break;

        case MotionEvent.ACTION_MOVE:

            webView.endX = event.getX();
            // The layout may slide only when the page is at scroll X 0 and the finger has moved
            // right; e.g. start 100 and end 150 enables it, while end 80 or any horizontal scroll
            // disables it.
            if (v.getScrollX() == 0 && webView.startX - webView.endX < 0) {
                InnerWebView.getActivity(webView).slidingLayout.setTouchable(true);
                break;
            } else {
                InnerWebView.getActivity(webView).slidingLayout.setTouchable(false);
            }
            break;
        }
        return false;
    }
}
