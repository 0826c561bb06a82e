package unnamed;

import android.app.AlertDialog;

final class ErrorAlertRunnable implements Runnable {
	final LoadingController controller;
	private Exception error;

	@Override
	public final void run() {
		new AlertDialog.Builder(this.controller.activity)
				.setIcon(2130837615)
				.setTitle(2131165219)
				.setMessage(this.error.getMessage())
				.setPositiveButton(2131165218, new RetryAlertListener(this))
				.setNegativeButton(2131165262, new ExitAlertListener(this)).show();
	}

	ErrorAlertRunnable(LoadingController controller, Exception error) {
		this.controller = controller;
		this.error = error;
	}
}
