/*
 * Handles a tap on a dialog choice. Indices inside the action list launch that action, and the
 * index just past it starts a fresh background load of the grid unless the callback's noRefresh
 * flag is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.view.CListGridView;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
	
	private CListGridView gridView;
	private ActionCallback actionData;
	private Context context;
	private CharSequence[] choices;

	public ChoiceClickListener(CListGridView listGridView, ActionCallback actionData, Context context, CharSequence[] choices) {
		gridView = listGridView;
		this.actionData = actionData;
		this.context = context;
		this.choices = choices;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Actions take the first indices, so which maps straight onto the list while it is below
		// the size; with 3 actions, 0 to 2 launch one.
		if (which < actionData.actions.size()) {
			ActionItem actionItem = (ActionItem) actionData.actions.get(which);
			ActionLauncher.startActionFromContext(context, actionItem, null);
			return;
		}
		if ((which != actionData.actions.size()) || (actionData.noRefresh))
		{
			CharSequence[] arrayOfCharSequence = choices;
		} else {
			// With 3 actions, index 3 lands here and reloads the grid on a new thread.
			new Thread(CListGridView.getLoadTask(gridView)).start();
		}
	}
}
