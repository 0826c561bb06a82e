/*
 * On completion, this asks the gallery to refresh its display.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListGalleryView;

public final class GalleryRefreshCallback
		implements Listener
{
	private CListGalleryView gallery;

	public GalleryRefreshCallback(CListGalleryView paramCListGalleryView)
	{
		this.gallery = paramCListGalleryView;
	}

	@Override
	public final void onComplete()
	{
		CListGalleryView.refresh(gallery);
	}
}
