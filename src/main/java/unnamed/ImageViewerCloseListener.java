/*
 * Finishes the image viewer activity on click; the clicked view is not inspected.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.ImageViewerActivity;

public final class ImageViewerCloseListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public ImageViewerCloseListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
