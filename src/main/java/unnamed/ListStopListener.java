package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListView;

/**
 * On the activity's reload it loads the list again from the first page.
 */
public final class ListStopListener implements ReloadListener {
    private CListView listView;

    public ListStopListener(CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onReload() {
        // Goes through refresh with the activity, which starts over from the first page instead of
        // appending.
        CListView.refresh(listView, CListView.getActivity(listView));
    }
}
