/*
 * Retry button of the error dialog. It starts the owner content view's load task again on a new
 * thread, and the dialog closes as AlertDialog buttons do.
 */
package unnamed;

import android.content.DialogInterface;

final class RetryListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask parent;

    RetryListener(ErrorDialogTask task) {
        parent = task;
    }

    @Override
    public final void onClick(DialogInterface dlg, int which) {
        new Thread(parent.owner.contentView.loadTask).start();
    }
}
