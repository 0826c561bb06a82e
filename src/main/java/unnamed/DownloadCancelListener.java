package unnamed;

import android.content.DialogInterface;

/**
 * No button of the link download dialogs ("down:" and "img:"): closes the dialog, nothing is
 * fetched.
 */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is ignored, so any button bound to this only closes the dialog.
        dialog.dismiss();
    }
}
