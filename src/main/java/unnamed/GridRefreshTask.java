/*
 * Merges the last fetched page into the grid view's two item lists and updates the image grid's
 * adapter, then clears the loading flag, reports the page to the activity and dismisses the
 * loading dialog. Category results go to a GridImageAdapter and image-entry results to a
 * GridTextAdapter; categories win when both are present.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListGridView;

import java.util.Iterator;

public final class GridRefreshTask implements Runnable {
	

	private CListGridView gridView;
	
	public GridRefreshTask(CListGridView gridView) {
		this.gridView = gridView;
	}

	public final void run() {
		// start over with empty lists when a reload was requested
		if (CListGridView.getHasMore(gridView)) {
			CListGridView.getItems(gridView).clear();
			CListGridView.getGridItems(gridView).clear();
		}
		// Both lists are empty on a first load or right after the clear above, so splitTopItems
		// runs then; otherwise removeTopItems is applied to the page's top items.
		if (CListGridView.getItems(gridView).size() <= 0 && CListGridView.getGridItems(gridView).size() <= 0)
		{
			gridView.splitTopItems(CListGridView.getPageParams(gridView).topItems);
		} else {
			CListGridView.removeTopItems(gridView,CListGridView.getPageParams(gridView).topItems);
		}
		if (CListGridView.getPageParams(gridView).categories.size() > 0) {
			Iterator iterator = CListGridView.getPageParams(gridView).categories.iterator();
			while (iterator.hasNext())
				CListGridView.getItems(gridView).add((Category) iterator.next());

			// From page 2 on, the existing adapter is kept and given the grown list; page 1 gets a
			// new adapter built over the lists.
			if (CListGridView.getPageIndex(gridView) > 1) {
				try {
					// If the grid holds the other adapter type, the cast throws and the exception
					// is swallowed, leaving the grid as it was.
					GridImageAdapter gridImageAdapter = (GridImageAdapter) CListGridView.getImageGrid(gridView).getAdapter();
					gridImageAdapter.items = CListGridView.getItems(gridView);
					gridImageAdapter.notifyDataSetChanged();
				} catch (Exception e) {

				}
			}else{
				CListGridView.getImageGrid(gridView).setAdapter(new GridImageAdapter(gridView,CListGridView.getActivity(gridView)));
			}
		
		} else if (CListGridView.getPageParams(gridView).imageEntries.size() > 0) {
			Iterator iterator = CListGridView.getPageParams(gridView).imageEntries.iterator();
			while (iterator.hasNext())
				CListGridView.getGridItems(gridView).add((ImageEntry) iterator.next());

			if (CListGridView.getPageIndex(gridView) > 1) {
				try {
					GridTextAdapter gridTextAdapter = (GridTextAdapter) CListGridView.getImageGrid(gridView).getAdapter();
					gridTextAdapter.items = CListGridView.getGridItems(gridView);
					gridTextAdapter.notifyDataSetChanged();
				} catch (Exception e) {

				}
			}else{
				CListGridView.getImageGrid(gridView).setAdapter(new GridTextAdapter(gridView, CListGridView.getActivity(gridView)));
			}
		}
		// These closing steps run even when the page had neither categories nor image entries.
		CListGridView.setLoading(gridView,false);
		CListGridView.getActivity(gridView).onPageLoaded(CListGridView.getPageParams(gridView));
		CListGridView.getLoadingDialog(gridView).dismiss();
	}
}
