/*
 * Exit button of ErrorAlertRunnable's dialog, which finishes the loading controller's activity.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitAlertListener implements DialogInterface.OnClickListener {
	private ErrorAlertRunnable runnable;

	@Override
	public final void onClick(
			DialogInterface dialog, int which) {
		this.runnable.controller.activity.finish();
	}

	ExitAlertListener(ErrorAlertRunnable runnable) {
		this.runnable = runnable;
	}
}
