/*
 * Dialog button listener that does nothing; the client argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
	NoOpDialogListener(ContentChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
	}
}
