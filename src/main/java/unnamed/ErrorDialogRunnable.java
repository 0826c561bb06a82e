/*
 * Shows an error from loading an action page, with retry and close buttons, and then marks the
 * view loaded.
 */
package unnamed;

import android.app.AlertDialog;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ActionView;

final class ErrorDialogRunnable implements Runnable {
	final ActionDataLoader loader;
	private Exception error;

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(ActionView.getActivity(loader.view))
					.setIcon(R.drawable.misc01)
					.setTitle(R.string.exit_title)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.dialog_retry, new RetryDialogListener(this))
					.setNegativeButton(R.string.dialog_close, new ExitDialogListener(this))
					.show();
			// Once loaded is set, later activity results go straight to handleActivityResult. If
			// building or showing the dialog throws, the exception is swallowed and the flag is
			// left unchanged.
			ActionView.setLoaded(loader.view, true);
		} catch (Exception e) {
		}
	}

	ErrorDialogRunnable(ActionDataLoader loader,
			Exception error) {
		this.loader = loader;
		this.error = error;
	}
}
