/*
 * Loads the next page of a CListFullView when the tap-to-load row is tapped, for rows built
 * through a ListHolder. It hides the row's text and shows its progress indicator until the list is
 * rebuilt.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.CListFullView;

final class FullViewRefreshListener implements View.OnClickListener
{
	private ListHolder owner;

	FullViewRefreshListener(ListHolder owner)
	{
		this.owner = owner;
	}

	public final void onClick(View view)
	{
		// The reload flag is cleared, unlike ItemSelectListener, which sets it when starting a
		// fresh list.
		CListFullView.setReload(owner.list, false);
		view.findViewById(R.id.row_title)
				.setVisibility(8);
		view
				.findViewById(R.id.row_info).setVisibility(8);
		view
				.findViewById(R.id.row_progress).setVisibility(0);
		CListFullView.nextPage(owner.list);
		new Thread(CListFullView.getLoadTask(owner.list)).start();
	}
}
