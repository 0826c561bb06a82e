/*
 * Handles a choice in the item dialog built from an ActionCallback. An index inside the action
 * list launches that action, and the index just past the list reloads the page unless the callback
 * sets noRefresh.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.view.ModulePageView;

public final class ModuleItemClickListener implements DialogInterface.OnClickListener
{
	private ModulePageView pageView;
	private ActionCallback result;
	private Context context;
	private CharSequence[] items;

	public ModuleItemClickListener(ModulePageView pageView, ActionCallback result, Context context, CharSequence[] items)
	{
		this.pageView = pageView;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// E.g. with 3 actions, indexes 0 to 2 launch actions and 3 reloads; any other index does
		// nothing.
		if (which < result.actions.size()) {
			ActionItem actionitem = (ActionItem)result.actions.get(which);
			ActionLauncher.startActionFromContext(context, actionitem, null);
		} else if (which == result.actions.size() && !result.noRefresh) {
			// the entry after the items loads the page again
			(new Thread(ModulePageView.getLoadTask(pageView))).start();
		} else {
			CharSequence[] items = this.items;
		}
	}
}
