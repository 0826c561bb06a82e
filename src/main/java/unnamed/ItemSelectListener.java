/*
 * Drills into a tapped entry. It points the list request at the entry's id, resets to page 1,
 * clears the current items and starts the load on a new thread.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.CListFullView;

final class ItemSelectListener implements View.OnClickListener
{
	private ImageEntry row;
	private FullListAdapter adapter;

	ItemSelectListener(FullListAdapter adapter, ImageEntry row)
	{
		this.adapter = adapter;
		this.row = row;
	}

	public final void onClick(View view)
	{
		CListFullView.setPage(adapter.list, 1);
		CListFullView.getRequest(adapter.list).parentId = row.id;
		// The reload flag is set here, while next-page listeners clear it.
		CListFullView.setReload(adapter.list, true);
		CListFullView.clearItems(adapter.list);
		new Thread(CListFullView.getLoadTask(adapter.list)).start();
	}
}
