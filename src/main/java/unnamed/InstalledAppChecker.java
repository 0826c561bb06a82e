package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Holds the screen that found the Alipay secure-pay service missing and the progress dialog shown
 * while ApkDownloadRunnable fetches it.
 */
public final class InstalledAppChecker
{
	public Context context;
	public ProgressDialog progressDialog;

	/**
	 * progressDialog is left null here and must be set before it is used.
	 */
	public InstalledAppChecker(Activity activity)
	{
		this.context = activity;
	}
}
