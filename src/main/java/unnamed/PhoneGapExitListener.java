/*
 * Exits the whole app. It sets an OK result, finishes every activity tracked by the application's
 * activity manager, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.MyApplication;
import cn.raldevex.maimaibao.client1557291.PhoneGap;

public final class PhoneGapExitListener implements DialogInterface.OnClickListener {
	private PhoneGap activity;

	public PhoneGapExitListener(PhoneGap activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        this.activity.setResult(Activity.RESULT_OK);
        MyApplication.activityManager.finishAll();
        // System.exit stops the process, so nothing after this call runs.
        System.exit(0);
	}
}
