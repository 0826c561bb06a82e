package unnamed;

import android.view.View;

/**
 * Starts the bound item's action from the adapter's context, with no group options.
 */
final class ItemClickListener implements View.OnClickListener
{
	private ActionItem item;
	private ItemListAdapter adapter;

	ItemClickListener(ItemListAdapter paramItemListAdapter,
			ActionItem paramActionItem)
	{
		this.adapter = paramItemListAdapter;
		this.item = paramActionItem;
	}

	public final void onClick(View paramView)
	{
		ActionLauncher.startActionFromContext(adapter.context,
				item, (ActionGroupOptions) null);
	}
}
