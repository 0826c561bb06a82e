/*
 * Retry button of ErrorAlertRunnable's dialog. It sets the activity's loading flag and starts its
 * content loader again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.main;

final class RetryAlertListener implements DialogInterface.OnClickListener {
	private ErrorAlertRunnable runnable;

	@Override
	public final void onClick(
			DialogInterface dialog, int which) {
		ContentHelper.printDebug("loadContent Start 4");
		main.setLoading(this.runnable.controller.activity, true);
		new Thread(main.getContentLoader(this.runnable.controller.activity))
				.start();
	}

	RetryAlertListener(ErrorAlertRunnable runnable) {
		this.runnable = runnable;
	}
}
