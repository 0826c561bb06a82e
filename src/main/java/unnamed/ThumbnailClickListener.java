/*
 * Launches the action of the related item bound to the clicked row, using the adapter's activity.
 */
package unnamed;

import android.view.View;

final class ThumbnailClickListener implements View.OnClickListener {
	private ImageItem image;
	private ThumbnailAdapter adapter;

	ThumbnailClickListener(ThumbnailAdapter adapter,
			ImageItem image) {
		this.adapter = adapter;
		this.image = image;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.startAction(this.adapter.activity, image.action,
				null);
	}
}
