/*
 * Loads the next page of the list when its text row is tapped. It swaps the row's title and info
 * for a progress indicator, advances the page and runs the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.CListFullView;

final class ItemRefreshListener implements View.OnClickListener
{
	private FullListAdapter adapter;

	ItemRefreshListener(FullListAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View view)
	{
		// A false reload flag marks this load as a next page, as opposed to ItemSelectListener's
		// fresh start with the flag set to true.
		CListFullView.setReload(adapter.list, false);
		view.findViewById(R.id.row_title).setVisibility(View.GONE);
		view.findViewById(R.id.row_info).setVisibility(View.GONE);
		view.findViewById(R.id.row_progress).setVisibility(View.VISIBLE);
		CListFullView.nextPage(adapter.list);
		new Thread(CListFullView.getLoadTask(adapter.list)).start();
	}
}
