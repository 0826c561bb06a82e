package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.raldevex.maimaibao.client1557291.view.CListGalleryView;

public final class GalleryItemClickListener
		implements AdapterView.OnItemClickListener
{
	private CListGalleryView gallery;

	public GalleryItemClickListener(CListGalleryView paramCListGalleryView)
	{
		this.gallery = paramCListGalleryView;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong)
	{
		// Bounds check against the categories, so a stale position does nothing. Starts the
		// default action, or else the first; a category without actions does nothing.
		if ((CListGalleryView.getCategories(gallery).size() > 0)
				&& (CListGalleryView.getCategories(gallery).size() > paramInt))
		{
			Category localCategory = (Category) CListGalleryView.getCategories(gallery).get(paramInt);
			if ((localCategory.actions != null)
					&& (localCategory.actions.size() > 0))
			{
				ActionItem localActionItem = (ActionItem) localCategory.actions.get(0);
				for (int i = 0; i < localCategory.actions.size(); i++)
					if (((ActionItem) localCategory.actions.get(i)).isDefault)
					{
						localActionItem = (ActionItem) localCategory.actions.get(i);
						break;
					}
				if (localActionItem != null)
					ActionLauncher.startAction(
							CListGalleryView.getActivity(gallery), localActionItem, null);
			}
		}
	}
}
