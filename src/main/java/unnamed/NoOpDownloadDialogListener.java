/*
 * Cancel handler for the download prompt. It does nothing, so the dialog simply closes.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpDownloadDialogListener implements DialogInterface.OnClickListener {
	NoOpDownloadDialogListener(ContentDownloadListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
	}
}
