/*
 * Loads an icon image off the UI thread and shows it on the main activity. doInBackground uses the
 * first string parameter as the image URL. onPostExecute installs a non-null bitmap with a click
 * listener and flags the icon as loaded. The icon latch is counted down after every attempt, so
 * code waiting on it is released even when loading fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.raldevex.maimaibao.client1557291.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
	final main activity;
	private Context context;
	private ImageView icon;
	ArrayList urls;

	@Override
	protected final Object doInBackground(Object[] params) {
		// The task must be executed with String arguments, or this cast fails.
		return this.loadBitmap((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			this.icon.setImageBitmap(bitmap);
			this.icon.setOnClickListener(new IconClickListener(this));
			main.setIconLoaded(this.activity, true);
		}
		main.getIconLatch(this.activity).countDown();
	}

	public IconLoadTask(main activity, Context context,
			ImageView icon, ArrayList urls) {
		super();
		this.activity = activity;
		this.context = context;
		this.icon = icon;
		this.urls = urls;
	}

	// loads the icon from the file cache, or downloads, scales to 60% of the screen width and caches it
	private Bitmap loadBitmap(String... urls) {
		Bitmap bm = null;
		try {
			String url = urls[0];
			String fileName = "ZHUI_ICONCACHE_"
					+ FileNames.hash(url) + ".png";
			if (this.activity.getFileStreamPath(fileName).exists()) {
				bm = BitmapFactory.decodeFile(this.activity
						.getFileStreamPath(fileName).getAbsolutePath());
			} else {
				Bitmap bmOriginal = HttpClient.downloadBitmap(this.context, url);
				int hgt = bmOriginal.getHeight();
				int wid = bmOriginal.getWidth();
				// Example: on a 480-pixel-wide display the new width is 288, so a 200 by 100 image
				// becomes 288 by 144. The aspect ratio is kept using integer division.
				int newWidth = (this.activity.getWindowManager()
						.getDefaultDisplay().getWidth() * 60) / 100;
				int newHeight = (hgt * newWidth) / wid;
				bm = Bitmap.createScaledBitmap(bmOriginal, newWidth, newHeight,
						true);
				bmOriginal.recycle();
				FileOutputStream fos = this.activity.openFileOutput(fileName,
						Context.MODE_PRIVATE);
				bm.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close();

			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, even writing the cache file after scaling, yields null, and no icon is
			// shown.
			bm = null;
		}
		return bm;
	}
}
