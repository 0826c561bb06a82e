/*
 * Close button of ErrorDialogRunnable's dialog, which finishes the activity of the view whose page
 * failed to load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

final class ExitDialogListener implements
		DialogInterface.OnClickListener {
	private ErrorDialogRunnable runnable;

	@Override
	public final void onClick(
			DialogInterface dialog,
			int which) {
		ActionView.getActivity(this.runnable.loader.view).finish();
	}

	ExitDialogListener(ErrorDialogRunnable runnable) {
		this.runnable = runnable;
	}
}
