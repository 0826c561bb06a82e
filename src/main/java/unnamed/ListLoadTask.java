package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListView;

/**
 * Worker-thread load of one page of a text list; a successful page is applied through
 * reapplyPageSettings, a refused one is handed to ListPostLoadTask, which shows its dialog.
 */
public final class ListLoadTask implements Runnable {
    private CListView listView;

    public ListLoadTask(CListView listView) {
        this.listView = listView;
    }

    public final void run() {
        // Set before the fetch. The error path below clears it.
        CListView.setLoading(listView, true);
        try {
            CListView.setPageParams(listView, ContentHelper.fetchContentList(CListView.getActivity(listView), CListView.getCategory(listView), "", CListView.getPageIndex(listView), 0, CListView.isRefreshing(listView)));
            // The refresh flag applies to this one fetch and is reset right after.
            CListView.clearRefreshing(listView, false);
            if (CListView.getPageParams(listView).actionData.success) {
                CListView.reapplyPageSettings(listView);
            } else {
                CListView.getUiHandler(listView).post(new ListPostLoadTask(listView));
            }
        } catch (Exception e) {
            // Only the loading flag is reset here. LoadErrorPoster gets no dialog, since this load
            // opens none.
            CListView.setLoading(listView, false);
            CListView.getUiHandler(listView).post(new LoadErrorPoster(CListView.getActivity(listView), e, CListView.getLoadTask(listView), null));
        }
    }
}
