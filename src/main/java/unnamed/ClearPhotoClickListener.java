/*
 * Removes the chosen photo: it clears the photo URI, empties the preview bitmap and hides the
 * photo layout (8 is GONE).
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

public final class ClearPhotoClickListener implements View.OnClickListener
{
	private ActionView view;

	public ClearPhotoClickListener(ActionView paramActionView)
	{
		this.view = paramActionView;
	}

	public final void onClick(View paramView)
	{
		ActionView.setPhotoUri(view, (Uri) null);
		ActionView.getPhotoHolder(view).photoImage.setImageBitmap(null);
		ActionView.getPhotoHolder(view).photoLayout.setVisibility(8);
	}
}
