package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListView;

/**
 * On the activity's refresh it only hands the loaded page to the activity again; nothing is
 * fetched.
 */
public final class ListResumeListener implements RefreshListener {
    private CListView listView;

    public ListResumeListener(CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onRefresh() {
        // Re-sends the page already held. No request is made and the rows stay as they are.
        CListView.getActivity(listView).onPageLoaded(CListView.getPageParams(listView));
    }
}
