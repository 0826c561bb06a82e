/*
 * Runs a gallery category's action when its cell is clicked.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.raldevex.maimaibao.client1557291.view.CListGalleryView;

public final class GalleryItemClickListener
		implements AdapterView.OnItemClickListener
{
	private CListGalleryView gallery;

	public GalleryItemClickListener(CListGalleryView gallery)
	{
		this.gallery = gallery;
	}

	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id)
	{
		// Positions beyond the loaded categories are ignored.
		if ((CListGalleryView.getCategories(gallery).size() > 0)
				&& (CListGalleryView.getCategories(gallery).size() > position))
		{
			Category category = (Category) CListGalleryView.getCategories(gallery).get(position);
			if ((category.actions != null)
					&& (category.actions.size() > 0))
			{
				// The first action flagged isDefault wins, with the first action as the fallback.
				// For example, with actions [a, b(default), c], b runs. With no default flagged, a
				// runs.
				ActionItem action = (ActionItem) category.actions.get(0);
				for (int i = 0; i < category.actions.size(); i++)
					if (((ActionItem) category.actions.get(i)).isDefault)
					{
						action = (ActionItem) category.actions.get(i);
						break;
					}
				// A null action, which the list could hold at the chosen index, is skipped rather
				// than started.
				if (action != null)
					ActionLauncher.startAction(
							CListGalleryView.getActivity(gallery), action, null);
			}
		}
	}
}
