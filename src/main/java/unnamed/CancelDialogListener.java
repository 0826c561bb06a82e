/*
 * Dialog button handler that sets the activity's result to RESULT_CANCELED. It does not finish the
 * activity, so the result is delivered only once it finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.main;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
	private main activity;

	@Override
	public final void onClick(DialogInterface dialog,
			int index) {
		this.activity.setResult(Activity.RESULT_CANCELED);
	}

	public CancelDialogListener(main activity) {
		this.activity = activity;
	}
}
