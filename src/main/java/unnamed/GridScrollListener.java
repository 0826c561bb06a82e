package unnamed;

import android.widget.AbsListView;

import cn.raldevex.maimaibao.client1557291.view.CListGridView;

/**
 * Loads the next page when the last row scrolls into view; the loading dialog covers the wait.
 */
public final class GridScrollListener implements AbsListView.OnScrollListener {
    private CListGridView gridView;

    public GridScrollListener(CListGridView gridView) {
        this.gridView = gridView;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The remembered index stops repeated callbacks at the same bottom position from loading
        // twice.
        if ((visibleItemCount < totalItemCount)
                && (firstVisibleItem + visibleItemCount == totalItemCount)
                && (firstVisibleItem != CListGridView.getSelectedIndex(gridView))
                && (CListGridView.getPageIndex(gridView) < CListGridView.getPageCount(gridView))
                && (!CListGridView.isLoading(gridView))) {
            CListGridView.setSelectedIndex(gridView, firstVisibleItem);
            // Cleared so the loaded page is appended rather than replacing the cells.
            CListGridView.setHasMore(gridView, false);
            CListGridView.incrementPageIndex(gridView);
            // The dialog is shown before the thread starts, so it is up for the whole load.
            CListGridView.getLoadingDialog(gridView).show();
            new Thread(CListGridView.getLoadTask(gridView)).start();
        }
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
