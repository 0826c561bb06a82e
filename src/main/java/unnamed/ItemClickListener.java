/*
 * Runs one home-grid action when its cell is tapped, using the adapter's context and no group
 * options.
 */
package unnamed;

import android.view.View;

final class ItemClickListener implements View.OnClickListener
{
	private ActionItem item;
	private ItemListAdapter adapter;

	ItemClickListener(ItemListAdapter adapter,
			ActionItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view)
	{
		ActionLauncher.startActionFromContext(adapter.context,
				item, (ActionGroupOptions) null);
	}
}
