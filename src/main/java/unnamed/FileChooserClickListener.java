/*
 * Opens FileListActivity so the user can pick a file to attach to the action form.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.FileListActivity;
import cn.raldevex.maimaibao.client1557291.view.ActionView;

public final class FileChooserClickListener implements View.OnClickListener
{
	private ActionView view;

	public FileChooserClickListener(ActionView paramActionView)
	{
		this.view = paramActionView;
	}

	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent(paramView.getContext(),
				FileListActivity.class);
		localIntent.putExtra("isExtends", true);
		// Request code 3 lets the activity's result handler tell a file pick apart from its other
		// results, such as the camera's code 1.
		ActionView.getActivity(view).startActivityForResult(
				localIntent, 3);
	}
}
