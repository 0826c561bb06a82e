package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.CListFullView;

final class ItemRefreshListener implements View.OnClickListener
{
	private FullListAdapter adapter;

	ItemRefreshListener(FullListAdapter paramFullListAdapter)
	{
		this.adapter = paramFullListAdapter;
	}

	/**
	 * Hides the text and shows the progress view, moves to the next page, then loads on a new
	 * thread.
	 */
	public final void onClick(View paramView)
	{
		CListFullView.setReload(adapter.list, false);
		paramView.findViewById(R.id.row_title).setVisibility(8);
		paramView.findViewById(R.id.row_info).setVisibility(8);
		paramView.findViewById(R.id.row_progress).setVisibility(0);
		CListFullView.nextPage(adapter.list);
		Thread localThread = new Thread(CListFullView.getLoadTask(adapter.list));
		localThread.start();
	}
}
