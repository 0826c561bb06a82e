package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.R;

import java.io.File;

/**
 * Downloads the Alipay secure-pay service from the app's server to apkPath and asks the system to
 * install it; on failure the user sees the network error.
 */
final class ApkDownloadRunnable implements Runnable
{
	private InstalledAppChecker checker;
	private String apkPath;

	ApkDownloadRunnable(InstalledAppChecker checker, String apkPath)
	{
		this.checker = checker;
		this.apkPath = apkPath;
	}

	@Override
	public final void run()
	{
		// checker.context must be an Activity, or this cast throws.
		Activity activity = (Activity) checker.context;
		try
		{
			HttpClient.downloadToFile(activity, AppConfig.getBaseUrl(activity, "") + "/pay/PluginApk." + AppConfig.EXTENSION, apkPath);
			File apk = new File(apkPath);
			// Readable by every app, so the system installer can open a file in this app's
			// storage.
			apk.setReadable(true, false);
			activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(apk),
					"application/vnd.android.package-archive").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
		catch (Exception e)
		{
			// The toast is posted to the UI thread. The exception's own message is dropped for the
			// generic network_error.
			activity.runOnUiThread(new ToastRunnable(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT));
		}
		// Reached after success and after a caught failure alike, so the dialog closes either way.
		checker.progressDialog.dismiss();
	}
}
