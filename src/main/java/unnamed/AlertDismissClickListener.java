package unnamed;

import android.content.DialogInterface;

/**
 * The only button of the home page's JavaScript alert: it closes the alert.
 */
final class AlertDismissClickListener implements DialogInterface.OnClickListener {
    AlertDismissClickListener(MainChromeClient client) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
