/*
 * Retry button of the load-error dialog: it shows the grid view's loading dialog again and reruns
 * the grid's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.view.CListGridView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogTask owner;

	ErrorRetryListener(LoadErrorDialogTask dialogTask) {
		owner = dialogTask;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		// Shown before the thread starts; the load task dismisses it again if it fails.
		CListGridView.getLoadingDialog(owner.owner.gridView).show();
		new Thread(CListGridView.getLoadTask(owner.owner.gridView)).start();
	}
}
