/*
 * Reacts to gallery selection. Only the first item lets the sliding layout take touches. Reaching
 * the last loaded item starts loading the next page on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.raldevex.maimaibao.client1557291.view.CListGalleryView;

public final class CListGallerySelectionListener
		implements AdapterView.OnItemSelectedListener
{
	private CListGalleryView gallery;
	private ContentListResult state;

	public CListGallerySelectionListener(CListGalleryView gallery,
			ContentListResult state)
	{
		this.gallery = gallery;
		this.state = state;
	}

	public final void onItemSelected(AdapterView<?> parent,
			View view, int position, long id)
	{
		if (position == 0)
			CListGalleryView.getActivity(gallery).slidingLayout.setTouchable(true);
		else
			CListGalleryView.getActivity(gallery).slidingLayout.setTouchable(false);
		// The load fires on the last item of the loaded pages. For example, with 10 items and page
		// 2, that is position 19. Nothing loads once the page count is reached or while a load is
		// running.
		if ((state.items.size() * CListGalleryView.getPage(gallery) - 1 == position)
				&& (CListGalleryView.getPage(gallery) < CListGalleryView.getPageCount(gallery))
				&& (!CListGalleryView.isLoading(gallery)))
		{
			// The reload flag is cleared and the page is advanced before the task starts, so the
			// task reads the new page.
			CListGalleryView.setReload(gallery, false);
			CListGalleryView.nextPage(gallery);
			new Thread(CListGalleryView.getLoadTask(gallery)).start();
		}
	}

	public final void onNothingSelected(AdapterView<?> parent)
	{
	}
}
