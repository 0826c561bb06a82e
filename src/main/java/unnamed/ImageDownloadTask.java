/*
 * Saves an image to external storage in the background. The constructor picks the target path and
 * tells the user, doInBackground fetches the image through HttpClient.downloadToFile, and
 * onPostExecute reports the outcome.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.R;

import java.io.File;

public final class ImageDownloadTask extends AsyncTask {
	private String result;
	private boolean succeeded = false;
	private String url;
	private Context context;
	private String filePath;

	/**
	 * Shows Toasts, so it must be built on a thread with a looper; with storage not mounted,
	 * filePath stays null.
	 */
	public ImageDownloadTask(Context context, String url) {
		this.context = context;
		this.url = url;
		if (Environment.getExternalStorageState().equals("mounted")) {
			new File("/sdcard/Downlaods/").mkdirs();
			this.filePath = ("/sdcard/Downlaods/" + FileNames.getFileName(url));
			Toast.makeText(context, context.getString(R.string.startdownload), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, context.getString(R.string.nopermission), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			// The image URL goes in as a query parameter followed by the common parameters; the
			// call's return value is kept for the success message.
			result = HttpClient.downloadToFile(this.context, "http://api.imagehost.example/utility/ImageShow.ashx?ShowOrg=1&U=" + this.url
					+ AppConfig.getCommonParams(this.context), this.filePath);
			this.succeeded = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return this.succeeded;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// A null filePath means the constructor already reported the storage problem, so no second
		// error is shown.
		if (this.succeeded)
			Toast.makeText(this.context, this.context.getString(R.string.savefilesuccess) + "：" + this.result,
					Toast.LENGTH_LONG).show();
		else if (this.filePath != null)
			Toast.makeText(this.context, R.string.network_error, Toast.LENGTH_LONG).show();
		super.onPostExecute(result);
	}
}
