/*
 * Ignores the runnable it is built with and dismisses the dialog whichever button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the plain message dialog of ResultDialogRunnable.
 */
final class ResultDialogDismissListener implements DialogInterface.OnClickListener {
    ResultDialogDismissListener(ResultDialogRunnable runnable) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
