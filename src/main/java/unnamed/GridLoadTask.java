/*
 * Fetches one page of content for the grid view and routes the outcome. Success reapplies page
 * settings; a result marked unsuccessful posts a LoadResultPoster that shows its action dialog; an
 * exception dismisses the loading dialog and posts an error dialog offering retry and exit.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListGridView;

/**
 * Worker-thread load of one page; every UI change it causes goes through the view's handler or
 * reapplyPageSettings.
 */
public final class GridLoadTask implements Runnable {
	final CListGridView gridView;

	public GridLoadTask(CListGridView gridView) {
		this.gridView = gridView;
	}

	public final void run() {
		// Raised before the fetch; within this method it is lowered only in the exception path.
		CListGridView.setLoading(gridView,true);
		try {
			// The current page index and refreshing flag are passed to the fetch, and its result
			// replaces the view's page params.
			CListGridView.setPageParams(gridView, ContentHelper.fetchContentList(CListGridView.getActivity(gridView), CListGridView.getCategory(gridView), "", CListGridView.getPageIndex(gridView), 0, CListGridView.isRefreshing(gridView)));
		
			CListGridView.clearRefreshing(gridView,false);
			if (CListGridView.getPageParams(gridView).actionData.success) {
				CListGridView.reapplyPageSettings(gridView);

			} else {
				// Read on this thread so the posted task carries the message with it.
				final String str = CListGridView.getPageParams(gridView).actionData.message;
				CListGridView.getUiHandler(gridView).post(new LoadResultPoster(this, CListGridView.getPageParams(gridView).actionData, str));
			}
		} catch (Exception e) {
			CListGridView.getLoadingDialog(gridView).dismiss();
			// Cleared here because a failed load never reaches the code that ends a successful
			// one.
			CListGridView.setLoading(gridView,false);
			CListGridView.getUiHandler(gridView).post(new LoadErrorDialogTask(this, e));
		}
	}
}
