/*
 * Shows a loading error for the controller's activity as a dialog with the exception's message.
 * Its retry button restarts content loading, and its exit button finishes the activity. Because it
 * builds a dialog, it must run on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.raldevex.maimaibao.client1557291.R;

final class ErrorAlertRunnable implements Runnable {
	final LoadingController controller;
	private Exception error;

	@Override
	public final void run() {
		new AlertDialog.Builder(this.controller.activity)
				.setIcon(R.drawable.misc01)
				.setTitle(R.string.exit_title)
				.setMessage(this.error.getMessage())
				.setPositiveButton(R.string.dialog_retry, new RetryAlertListener(this))
				.setNegativeButton(R.string.dialog_exit, new ExitAlertListener(this)).show();
	}

	ErrorAlertRunnable(LoadingController controller, Exception error) {
		this.controller = controller;
		this.error = error;
	}
}
