/*
 * RefreshListener for the image-text grid view: on refresh it passes the view's current page
 * params to its activity's onPageLoaded.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListGridImgTxtView;

public final class GridImgTxtRefreshCallback implements RefreshListener {

	private CListGridImgTxtView gridView;

	public GridImgTxtRefreshCallback(CListGridImgTxtView view) {
		gridView = view;
	}

	@Override
	public final void onRefresh() {
		CListGridImgTxtView.getActivity(this.gridView).onPageLoaded(CListGridImgTxtView.getPageParams(this.gridView));
	}
}
