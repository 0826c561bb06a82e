package unnamed;

import android.widget.ListView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs on the UI thread after a load: a refused page shows its action dialog; a good page is
 * appended (or, on a reload, replaces the rows) and the list shows one text row per category and
 * entry.
 */
public final class ListPostLoadTask implements Runnable {
    private CListView listView;

    public ListPostLoadTask(CListView listView) {
        this.listView = listView;
    }

    public final void run() {
        ContentListResult page = CListView.getPageParams(listView);
        // A refused page leaves the current rows untouched. Only the loading flag is cleared
        // before the dialog.
        if (!page.actionData.success) {
            CListView.setLoading(listView, false);
            listView.showActionDialog(CListView.getActivity(listView), page.actionData);
            return;
        }
        // When the flag is set, the rows are replaced. ListScrollListener clears it before
        // fetching a further page, so that page is appended.
        boolean reload = CListView.getHasMore(listView);
        if (reload) {
            CListView.getItems(listView).clear();
            CListView.getGridItems(listView).clear();
        }
        // The first page carries the tab bar; later pages only drop their tab entries.
        if (CListView.getItems(listView).size() <= 0 && CListView.getGridItems(listView).size() <= 0) {
            listView.splitTopItems(page.topItems);
        } else {
            CListView.removeTopItems(listView, page.topItems);
        }
        CListView.getItems(listView).addAll(page.categories);
        CListView.getGridItems(listView).addAll(page.imageEntries);
        // Categories come first, then image entries. Each row is a map whose "text" is bound to
        // the view.
        ArrayList rows = new ArrayList();
        for (Object item : CListView.getItems(listView)) {
            rows.add(row(((Category) item).name, ((Category) item).actions));
        }
        for (Object item : CListView.getGridItems(listView)) {
            rows.add(row(((ImageEntry) item).title, ((ImageEntry) item).actions));
        }
        // Without rows the placeholder row stays.
        if (rows.size() > 0) {
            ListView list = CListView.getListView(listView);
            // Read before setAdapter replaces the adapter, so an appended page can return to it
            // below.
            int first = list.getFirstVisiblePosition();
            list.setAdapter(new TextListAdapter(CListView.getActivity(listView), rows, R.layout.clist_row_text, new String[]{"text"}, new int[]{R.id.nodata_title}));
            // An appended page keeps the rows the user was looking at in view.
            if (!reload) {
                list.setSelection(first);
            }
        }
        // Cleared on the success path as well, so ListScrollListener can start the next page.
        CListView.setLoading(listView, false);
        CListView.getActivity(listView).onPageLoaded(page);
    }

    /**
     * Only "text" is bound. "actions" is kept with the row.
     */
    private static HashMap row(String text, ArrayList actions) {
        HashMap row = new HashMap();
        row.put("text", text);
        row.put("actions", actions);
        return row;
    }
}
