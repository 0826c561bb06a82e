/*
 * Pages in more items when the image-text grid is scrolled to its last item.
 */
package unnamed;

import android.widget.AbsListView;

import cn.raldevex.maimaibao.client1557291.view.CListGridImgTxtView;

public final class GridImgTxtScrollListener implements
		AbsListView.OnScrollListener {

	private CListGridImgTxtView gridView;

	public GridImgTxtScrollListener(CListGridImgTxtView view) {
		gridView = view;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// All five must hold: the items overflow the screen, the last one is visible, this
		// position has not already triggered a load, pages remain and no load runs. E.g. 20 items,
		// 8 visible from 12, page 2 of 5, idle: a load starts.
		if ((visibleItemCount < totalItemCount)
				&& (firstVisibleItem + visibleItemCount == totalItemCount)
				&& (firstVisibleItem != CListGridImgTxtView.getSelectedIndex(this.gridView))
				&& (CListGridImgTxtView.getPageIndex(this.gridView) < CListGridImgTxtView.getPageCount(this.gridView))
				&& (!CListGridImgTxtView.isLoading(this.gridView))) {
			// Recording the position stops further onScroll calls at the same spot from starting
			// another load.
			CListGridImgTxtView.setSelectedIndex(this.gridView,firstVisibleItem);
			CListGridImgTxtView.setHasMore(this.gridView,false);
			CListGridImgTxtView.incrementPageIndex(this.gridView);
			CListGridImgTxtView.getLoadingDialog(this.gridView).show();
			new Thread(CListGridImgTxtView.getLoadTask(this.gridView)).start();
		}
	}

	/**
	 * Scroll state is ignored; paging depends only on onScroll positions.
	 */
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
