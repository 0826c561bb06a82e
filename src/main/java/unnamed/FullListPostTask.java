package unnamed;

import android.widget.ListView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.CListFullView;

import java.util.ArrayList;

/**
 * Shows a loaded page of CListFullView on the UI thread: a refused page shows the server's
 * message; otherwise its categories (ListHolder) or, without any, its entries (FullListAdapter)
 * are appended or, on a reload, replace the rows, with a "more" row while pages remain.
 */
public final class FullListPostTask implements Runnable {
    private CListFullView listView;
    private ContentListResult page;

    public FullListPostTask(CListFullView listView, ContentListResult page) {
        this.listView = listView;
        this.page = page;
    }

    public final void run() {
        // Cleared first, so a refused page also ends the loading state.
        CListFullView.setLoading(listView, false);
        if (!page.actionData.success) {
            ActionLauncher.showMessage(CListFullView.getActivity(listView), page.actionData.message, page.actionData);
            return;
        }
        CListFullView.setPage(listView, page.pageInfo.pageIndex);
        CListFullView.setPageCount(listView, page.pageInfo.pageCount);
        if (CListFullView.isReload(listView)) {
            // On a reload the old rows go before the page's are added, so the new page replaces
            // them rather than extending them.
            CListFullView.clearItems(listView);
        }
        ArrayList items = CListFullView.getItems(listView);
        ArrayList categories = CListFullView.getCategories(listView);
        // The old "more" row goes; a new one ends the rows while pages remain.
        if (items.size() > 0 && items.get(items.size() - 1) instanceof TextRow) {
            items.remove(items.size() - 1);
        }
        if (categories.size() > 0 && categories.get(categories.size() - 1) instanceof NamedCategory) {
            categories.remove(categories.size() - 1);
        }
        // pageIndex 2 of pageCount 3 leaves a page to load, so a "more" row is added; 3 of 3 adds
        // none.
        boolean more = page.pageInfo.pageIndex < page.pageInfo.pageCount;
        String moreText = CListFullView.getActivity(listView).getString(R.string.more_options);
        ListView list = CListFullView.getListView(listView);
        // Taken before the adapter is replaced, so an appended page keeps its scroll position. A
        // reload skips setSelection below.
        int first = list.getFirstVisiblePosition();
        // Once any category is listed, later pages stay in category mode even if they bring none.
        if (page.categories.size() > 0 || categories.size() > 0) {
            categories.addAll(page.categories);
            if (more) {
                categories.add(new NamedCategory(moreText));
            }
            list.setAdapter(new ListHolder(listView, CListFullView.getActivity(listView)));
        } else {
            items.addAll(page.imageEntries);
            if (more) {
                items.add(new TextRow(moreText));
            }
            list.setAdapter(new FullListAdapter(listView, CListFullView.getActivity(listView)));
        }
        if (!CListFullView.isReload(listView)) {
            list.setSelection(first);
        }
        CListFullView.getActivity(listView).onPageLoaded(page);
    }
}
