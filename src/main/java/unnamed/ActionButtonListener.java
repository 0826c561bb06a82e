/*
 * Runs the single action of a full-list row when its action button is tapped. For some actions it
 * also drops the row from the view's items and fits a new adapter, so the list shows the removal.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.CListFullView;

final class ActionButtonListener implements View.OnClickListener
{
	private ImageEntry row;
	private FullListAdapter adapter;

	ActionButtonListener(FullListAdapter fullListAdapter, ImageEntry imageEntry)
	{
		this.adapter = fullListAdapter;
		this.row = imageEntry;
	}

	public final void onClick(View view)
	{
		// FullListAdapter attaches this listener only when the row has exactly one action, so
		// get(0) is that action.
		ActionLauncher.startAction(adapter.activity, (ActionItem) row.actions.get(0), null);
		// The row is removed when the action type is 402, or when the row type is 4 and the
		// action's uiControl is 1. Every other action leaves the list unchanged.
		if ((((ActionItem) row.actions.get(0)).actionType == 402) || ((row.type == 4) && (((ActionItem) row.actions.get(0)).uiControl == 1)))
		{
			CListFullView.getItems(adapter.list).remove(row);
			// The new adapter reads the items again in its constructor, so the removed row is no
			// longer drawn.
			CListFullView.getListView(adapter.list).setAdapter(new FullListAdapter(
					adapter.list, adapter.activity));
		}
	}
}
