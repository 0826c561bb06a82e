/*
 * Cancel button of the inner web view's download prompt. It does nothing, so nothing is
 * downloaded.
 */
package unnamed;

import android.content.DialogInterface;

final class WebDownloadCancelListener
	implements DialogInterface.OnClickListener
{
    WebDownloadCancelListener(WebDownloadListener webDownloadListener)
	{
    }
    
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {}
}
