/*
 * Posted to the UI thread by GridLoadTask when a load throws; shows an alert with the exception's
 * message, a retry button that reruns the load and an exit button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.CListGridView;

final class LoadErrorDialogTask implements Runnable {
	final GridLoadTask owner;
	private Exception error;

	LoadErrorDialogTask(GridLoadTask task, Exception e) {
		this.owner = task;
		this.error = e;
	}

	public final void run() {
		// Any exception while building or showing the dialog is caught and ignored, so that
		// failure shows nothing.
		try {
			new AlertDialog.Builder(CListGridView.getActivity(owner.gridView)).setIcon(R.drawable.titlebar_icon).setTitle(R.string.app_error).setMessage(error.getMessage())
					.setPositiveButton(R.string.app_retry, new ErrorRetryListener(this))
					.setNegativeButton(R.string.app_exit, new ErrorExitListener(this)).show();
			return;
		} catch (Exception ignored) {
		}
	}
}
