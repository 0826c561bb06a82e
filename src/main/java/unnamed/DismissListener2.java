package unnamed;

import android.content.DialogInterface;

/**
 * Closes the plain message dialog of ResultDialogRunnable.
 */
final class DismissListener2 implements DialogInterface.OnClickListener {
    DismissListener2(ResultDialogRunnable runnable) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
