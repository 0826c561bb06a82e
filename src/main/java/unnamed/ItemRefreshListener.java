package unnamed;

import android.view.View;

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
		paramView.findViewById(2131296425).setVisibility(8);
		paramView.findViewById(2131296438).setVisibility(8);
		paramView.findViewById(2131296440).setVisibility(0);
		CListFullView.nextPage(adapter.list);
		Thread localThread = new Thread(CListFullView.getLoadTask(adapter.list));
		localThread.start();
	}
}
