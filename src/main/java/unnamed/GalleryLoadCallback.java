/*
 * When the gallery's load finishes, this hands the gallery's fetched result to the owning
 * activity's onPageLoaded.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListGalleryView;

public final class GalleryLoadCallback implements Callback
{
	private CListGalleryView gallery;

	public GalleryLoadCallback(CListGalleryView paramCListGalleryView)
	{
		this.gallery = paramCListGalleryView;
	}

	@Override
	public final void onComplete()
	{
		CListGalleryView.getActivity(gallery).onPageLoaded(CListGalleryView.getResult(gallery));
	}
}
