/*
 * Runs a category's action when its row is clicked.
 */
package unnamed;

import android.view.View;

final class SelectFirstClickListener
		implements View.OnClickListener
{
	private ListHolder owner;
	private Category category;

	SelectFirstClickListener(ListHolder owner, Category category)
	{
		this.owner = owner;
		this.category = category;
	}

	public final void onClick(View view)
	{
		if ((category.actions != null)
				&& (category.actions.size() > 0))
		{
			// The first action flagged isDefault is chosen, falling back to the first action. For
			// example, with [a, b, c(default)], c runs. A null or empty action list does nothing.
			ActionItem localActionItem = (ActionItem) category.actions.get(0);
			for (int i = 0; i < category.actions.size(); i++)
				if (((ActionItem) category.actions.get(i)).isDefault)
				{
					localActionItem = (ActionItem) category.actions.get(i);
					break;
				}
			if (localActionItem != null)
				ActionLauncher.startAction(
						owner.activity, localActionItem, null);
		}
	}
}
