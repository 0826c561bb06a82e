/*
 * Closes the dialog and ends the pay list screen, returning the action item's uiControl value as
 * the result code to the caller.
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.PaylistActivity;

public final class PaylistExitListener implements DialogInterface.OnClickListener {
	private PaylistActivity activity;
	
	public PaylistExitListener(PaylistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.actionItem.uiControl);
		activity.finish();
	}
}
