package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListGridView;

/**
 * On the activity's reload it loads the grid again from the first page.
 */
public final class GridStopListener implements ReloadListener {
    /**
     * Kept only to call refresh on this grid when the activity reloads.
     */
    private CListGridView gridView;

    public GridStopListener(CListGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onReload() {
        CListGridView.refresh(gridView);
    }
}
