/*
 * Starts a download of the viewer's current image on each click.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.ImageViewerActivity;

final class SaveImageListener implements View.OnClickListener {
	private ImageListAdapter adapter;

	SaveImageListener(ImageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// A new task is built for each click because an AsyncTask can run only once.
		ImageDownloadTask task = new ImageDownloadTask(this.adapter.activity,
				ImageViewerActivity.getImageUrl(this.adapter.activity));

		task.execute(new Object[0]);
	}
}
