/*
 * Sets the activity's result to cancelled when the dialog button is clicked. It calls neither
 * dismiss nor finish itself.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.PhoneGap;

public final class PhoneGapCancelListener implements DialogInterface.OnClickListener {
	private PhoneGap activity;

	public PhoneGapCancelListener(PhoneGap activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.setResult(Activity.RESULT_CANCELED);
	}
}
