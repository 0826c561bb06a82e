/*
 * Retry button of ErrorDialogRunnable's dialog. It shows the progress dialog again and restarts
 * the view's loader on a new thread, as ChoiceDialogListener's retry entry does.
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

final class RetryDialogListener implements
		DialogInterface.OnClickListener {
	private ErrorDialogRunnable runnable;

	@Override
	public final void onClick(
			DialogInterface dialog,
			int which) {
		ActionView.getProgressDialog(runnable.loader.view).show();
		new Thread(ActionView.getLoader(runnable.loader.view)).start();
	}

	RetryDialogListener(ErrorDialogRunnable runnable) {
		this.runnable = runnable;
	}
}
