package unnamed;

import android.content.DialogInterface;

/**
 * Closes a progress dialog that was cancelled.
 */
final class ProgressCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        // Called when the dialog is cancelled, for instance by the back key, while it is
        // cancelable.
        dialog.dismiss();
    }
}
