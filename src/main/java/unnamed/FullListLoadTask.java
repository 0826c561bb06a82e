package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListFullView;

/**
 * Worker-thread load of one page of CListFullView, asking for the children of the request's
 * parentId; FullListPostTask shows the answer on the UI thread.
 */
public final class FullListLoadTask implements Runnable {
    private CListFullView listView;

    public FullListLoadTask(CListFullView listView) {
        this.listView = listView;
    }

    public final void run() {
        // Set before the fetch. On success FullListPostTask clears it on the UI thread; on failure
        // the catch clears it here.
        CListFullView.setLoading(listView, true);
        try {
            ActionItem request = CListFullView.getRequest(listView);
            ContentListResult page = ContentHelper.fetchContentList(CListFullView.getActivity(listView), request, "&ParentID=" + request.parentId, CListFullView.getPage(listView), 0, CListFullView.isReload(listView));
            CListFullView.getUiHandler(listView).post(new FullListPostTask(listView, page));
        } catch (Exception e) {
            CListFullView.setLoading(listView, false);
            // Any exception is shown as a message. The view's load task is handed over, with null
            // for the loading dialog.
            CListFullView.getUiHandler(listView).post(new LoadErrorPoster(CListFullView.getActivity(listView), e, CListFullView.getLoadTask(listView), null));
        }
    }
}
