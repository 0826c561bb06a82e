/*
 * Clears the attached file: it forgets the file URI, shows the file chooser again (0 is VISIBLE)
 * and hides the file info (8 is GONE).
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener
{
	private ActionView view;

	public ClearImageClickListener(ActionView paramActionView)
	{
		this.view = paramActionView;
	}

	public final void onClick(View paramView)
	{
		ActionView.setFileUri(view, (Uri) null);
		ActionView.getFileChooserView(view).setVisibility(0);
		ActionView.getFileInfoView(view).setVisibility(8);
	}
}
