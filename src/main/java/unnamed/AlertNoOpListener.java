/*
 * Click handler that does nothing; the constructor ignores its client argument and nothing is
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

final class AlertNoOpListener implements DialogInterface.OnClickListener
{
	AlertNoOpListener(WebChromeAlertClient webChromeAlertClient)
	{
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which)
	{
	}
}
