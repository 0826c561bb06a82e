package unnamed;

import android.content.DialogInterface;

/**
 * Declines the chosen file: the dialog closes and the list stays open for another choice.
 */
final class FileOpenCancelListener implements DialogInterface.OnClickListener
{
	/**
	 * The listener is not kept, because declining needs nothing from it.
	 */
	FileOpenCancelListener(FileItemClickListener listener) {}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
