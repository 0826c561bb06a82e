package unnamed;

import android.widget.GridView;

import java.util.ArrayList;

import cn.raldevex.maimaibao.client1557291.view.CListGridImgTxtView;

/**
 * Runs on the UI thread after a load: a refused page shows its action dialog; a good page fills
 * the grid with its categories or, when it has none, its entries (page one sets a new adapter,
 * later pages are appended).
 */
public final class ImgTxtPostLoadTask implements Runnable {
    private CListGridImgTxtView gridView;

    public ImgTxtPostLoadTask(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    public final void run() {
        ContentListResult page = CListGridImgTxtView.getPageParams(gridView);
        // Dismissed first, so no path leaves it showing.
        CListGridImgTxtView.getLoadingDialog(gridView).dismiss();
        // A refused page clears the loading flag and leaves the grid and both lists as they were.
        if (!page.actionData.success) {
            CListGridImgTxtView.setLoading(gridView, false);
            gridView.showActionDialog(CListGridImgTxtView.getActivity(gridView), page.actionData);
            return;
        }
        // When getHasMore is true both lists are emptied before this page is added.
        if (CListGridImgTxtView.getHasMore(gridView)) {
            CListGridImgTxtView.getItems(gridView).clear();
            CListGridImgTxtView.getGridItems(gridView).clear();
        }
        // Top items are split only when both lists are empty (a first or cleared page). Otherwise
        // they are removed.
        if (CListGridImgTxtView.getItems(gridView).size() <= 0 && CListGridImgTxtView.getGridItems(gridView).size() <= 0) {
            gridView.splitTopItems(page.topItems);
        } else {
            CListGridImgTxtView.removeTopItems(gridView, page.topItems);
        }
        // Categories take precedence: a page with both shows only its categories.
        ArrayList cells = page.categories.size() > 0 ? CListGridImgTxtView.getItems(gridView) : CListGridImgTxtView.getGridItems(gridView);
        // A page with neither categories nor entries leaves the grid's adapter as it is.
        if (page.categories.size() > 0 || page.imageEntries.size() > 0) {
            cells.addAll(page.categories.size() > 0 ? page.categories : page.imageEntries);
            GridView grid = CListGridImgTxtView.getImageGrid(gridView);
            // An existing adapter is reused only past page one and only if it wraps this very
            // list. Otherwise a new one is set, e.g. when the page switches between categories and
            // entries.
            if (CListGridImgTxtView.getPageIndex(gridView) > 1 && grid.getAdapter() instanceof GridListOwner && ((GridListOwner) grid.getAdapter()).items == cells) {
                ((GridListOwner) grid.getAdapter()).notifyDataSetChanged();
            } else {
                GridListOwner adapter = new GridListOwner(gridView, cells);
                grid.setAdapter(adapter);
                grid.setOnItemClickListener(adapter);
            }
        }
        CListGridImgTxtView.setLoading(gridView, false);
        // Called after the loading flag is cleared.
        CListGridImgTxtView.getActivity(gridView).onPageLoaded(page);
    }
}
