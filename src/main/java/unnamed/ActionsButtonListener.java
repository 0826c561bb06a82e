/*
 * Opens a chooser over all of a row's actions, for rows with more than one action.
 */
package unnamed;

import android.view.View;

final class ActionsButtonListener
		implements View.OnClickListener
{
	private FullListAdapter adapter;
	private ImageEntry row;

	ActionsButtonListener(FullListAdapter paramFullListAdapter, ImageEntry paramImageEntry)
	{
		this.adapter = paramFullListAdapter;
		this.row = paramImageEntry;
	}

	public final void onClick(View paramView)
	{
		// The whole action list is passed, and no group options are given.
		ActionLauncher.showActionChooser(adapter.activity, row.actions, null);
	}
}
