/*
 * Opens the full image viewer for the dialog's source id and then closes the dialog activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.ImageViewDialogActivity;
import cn.raldevex.maimaibao.client1557291.ImageViewerActivity;

public final class ImageViewDialogClickListener implements View.OnClickListener
{
	private ImageViewDialogActivity activity;

	public ImageViewDialogClickListener(ImageViewDialogActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(this.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
		this.activity.startActivity(intent);
		// Finishing after the start removes the dialog from the back stack, so Back from the
		// viewer skips it.
		this.activity.finish();
	}
}
