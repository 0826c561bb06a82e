package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListGridView;

/**
 * On the activity's refresh it only hands the loaded page to the activity again; nothing is
 * fetched.
 */
public final class GridResumeListener implements RefreshListener {
    private CListGridView gridView;

    public GridResumeListener(CListGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onRefresh() {
        // The stored page params are passed back as they are, so the activity sees the last loaded
        // page again.
        CListGridView.getActivity(gridView).onPageLoaded(CListGridView.getPageParams(gridView));
    }
}
