/*
 * Handles a pick from a result dialog's list by starting an action, retrying the load or finishing
 * the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
	private ActionView view;
	private ActionCallback result;
	private CharSequence[] items;

	@Override
	public final void onClick(DialogInterface dialog,
			int index) {
		// the list holds the actions, then the retry entry (unless hidden), and exit last
		if (index < this.result.actions.size()) {
			ActionLauncher.startAction(ActionView.getActivity(view),
					(ActionItem) (this.result.actions.get(index)), null);
		} else {
			// Example with two actions and retry shown, giving four entries: 0 and 1 start
			// actions, 2 retries and 3 exits. With noRefresh set there are three entries, so index
			// 2 falls through to exit.
			if ((index == this.result.actions.size()) && (!this.result.noRefresh)) {
				ActionView.getProgressDialog(view).show();
				new Thread(ActionView.getLoader(view)).start();
			} else if (index == (this.items.length - 1)) {
				ActionView.getActivity(view).finish();
			}
		}
	}

	public ChoiceDialogListener(ActionView view,	ActionCallback result, CharSequence[] items) {
		this.view = view;
		this.result = result;
		this.items = items;
	}
}
