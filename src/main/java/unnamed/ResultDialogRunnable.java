/*
 * Shows the outcome of an action on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultDialogRunnable implements Runnable
{
	private ActionCallback result;
	private Activity activity;
	private String message;

	ResultDialogRunnable(ActionCallback result,
			Activity activity, String message)
	{
		this.result = result;
		this.activity = activity;
		this.message = message;
	}

	public final void run()
	{
		// A null result, or one with no actions, gets a plain dialog showing the message and a
		// close button.
		if ((result == null) || (result.actions == null)
				|| (result.actions.size() <= 0))
		{
			new AlertDialog.Builder(activity).setIcon(R.drawable.misc01)
					.setTitle(R.string.exit_title)
					.setMessage(message)
					.setNegativeButton(R.string.dialog_close,
							new ResultDialogDismissListener(this)).show();
		} else {
			// Otherwise AlertDialogActivity receives the return code, the status, the first
			// action's uiControl and that action itself.
			Intent intent = new Intent(activity,
					AlertDialogActivity.class);
			intent.putExtra("ReturnCode",
					result.returnCode);
			intent.putExtra("Status",
					result.success);
			intent.putExtra("UIControl",
					((ActionItem) result.actions.get(0)).uiControl);
			// The cast picks the Serializable overload of putExtra, so the action must be
			// Serializable to be passed.
			intent.putExtra("ActionItem",
					(Serializable) result.actions.get(0));
			// Request code 60234 is what the activity's result handler receives when
			// AlertDialogActivity finishes.
			activity.startActivityForResult(intent, 60234);
		}
	}
}
