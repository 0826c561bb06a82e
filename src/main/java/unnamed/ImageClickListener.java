/*
 * Opens ImageViewDialogActivity for a tapped image, passing the item's sourceId as the "SourceID"
 * extra. The owning ActionView's activity starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.ImageViewDialogActivity;
import cn.raldevex.maimaibao.client1557291.view.ActionView;

public final class ImageClickListener implements View.OnClickListener {
	private ActionView view;
	private ImageItem item;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(ActionView.getActivity(view),
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.item.sourceId);
		ActionView.getActivity(view).startActivity(intent);
	}

	public ImageClickListener(
			ActionView view, ImageItem item) {
		this.view = view;
		this.item = item;
	}
}
