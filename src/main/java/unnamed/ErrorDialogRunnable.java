package unnamed;

import android.app.AlertDialog;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

final class ErrorDialogRunnable implements Runnable {
	final ActionDataLoader loader;
	private Exception error;

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(ActionView.getActivity(loader.view))
					.setIcon(2130837615)
					.setTitle(2131165219)
					.setMessage(this.error.getMessage())
					.setPositiveButton(2131165218, new RetryDialogListener(this))
					.setNegativeButton(2131165220, new ExitDialogListener(this))
					.show();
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
