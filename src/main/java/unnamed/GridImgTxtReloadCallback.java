/*
 * ReloadListener that answers onReload by calling refresh on the image-text grid view it was built
 * with.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListGridImgTxtView;

public final class GridImgTxtReloadCallback implements ReloadListener {
	
	private CListGridImgTxtView gridView;

	public GridImgTxtReloadCallback(CListGridImgTxtView mapView) {
		gridView = mapView;
	}

	@Override
	public final void onReload() {
		CListGridImgTxtView.refresh(gridView);
	}
}
