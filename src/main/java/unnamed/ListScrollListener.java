package unnamed;

import android.widget.AbsListView;

import cn.raldevex.maimaibao.client1557291.view.CListView;

/**
 * Loads the next page when the last row scrolls into view; the placeholder row covers the wait.
 */
public final class ListScrollListener implements AbsListView.OnScrollListener {
    private CListView listView;

    public ListScrollListener(CListView listView) {
        this.listView = listView;
    }

    /**
     * Loads only when the rows overflow the screen, the last row is visible, this bottom position
     * has not loaded yet, pages remain and no load runs.
     */
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The remembered index stops repeated callbacks at the same bottom position from loading
        // twice.
        if ((visibleItemCount < totalItemCount)
                && (firstVisibleItem + visibleItemCount == totalItemCount)
                && (firstVisibleItem != CListView.getSelectedIndex(listView))
                && (CListView.getPageIndex(listView) < CListView.getPageCount(listView))
                && (!CListView.isLoading(listView))) {
            CListView.setSelectedIndex(listView, firstVisibleItem);
            // Cleared so the loaded page is appended rather than replacing the rows.
            CListView.setHasMore(listView, false);
            // Advanced before the thread starts. Once it reaches the page count, no further load
            // is tried.
            CListView.incrementPageIndex(listView);
            new Thread(CListView.getLoadTask(listView)).start();
        }
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
