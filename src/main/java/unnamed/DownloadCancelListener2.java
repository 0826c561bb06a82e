package unnamed;

import android.content.DialogInterface;

/**
 * Declining only closes the dialog, so nothing is opened.
 */
final class DownloadCancelListener2
	implements DialogInterface.OnClickListener
{
    DownloadCancelListener2(WebDownloadListener webDownloadListener)
	{
    }
    
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {}
}
