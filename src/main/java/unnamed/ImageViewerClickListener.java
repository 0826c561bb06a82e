/*
 * Forwards each click to the viewer's controller through handleClick, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.ImageViewerActivity;

public final class ImageViewerClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public ImageViewerClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.controller.handleClick();
	}
}
