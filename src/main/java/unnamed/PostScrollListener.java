package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.WeiboDetailPageView;

/**
 * Asks for the next page of the post's comments or reposts when the page is scrolled to its end,
 * or is laid out with nothing left to scroll, until the last page.
 */
public final class PostScrollListener implements View.OnScrollChangeListener, View.OnLayoutChangeListener {
    private WeiboDetailPageView view;

    public PostScrollListener(WeiboDetailPageView view) {
        this.view = view;
    }

    public final void onScrollChange(View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ResponseInfo store = WeiboDetailPageView.getStore(view);
        PageInfo pages = store == null ? null : store.pageInfo;
        // canScrollVertically(1) is false at the bottom, or when the content is too short to
        // scroll. pageIndex is the next page to load, so with pageCount 3 a pageIndex of 4 loads
        // nothing.
        if (!scrollView.canScrollVertically(1) && !WeiboDetailPageView.isLoading(view) && pages != null
                && WeiboDetailPageView.getPageIndex(view) <= pages.pageCount) {
            // Set here so that the scrolls that follow start no second load.
            WeiboDetailPageView.setLoading(view, true);
            new Thread(new RefreshRunnable(view, true)).start();
        }
    }

    public final void onLayoutChange(View scrollView, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A layout change is treated as a scroll. A first page too short to scroll therefore still
        // asks for the next one.
        onScrollChange(scrollView, 0, 0, 0, 0);
    }
}
