/*
 * Exit button of the load-error dialog: it reaches back through the error task and its
 * GridLoadTask to the grid view and finishes that view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.view.CListGridView;

final class ErrorExitListener implements DialogInterface.OnClickListener
{
  private LoadErrorDialogTask owner;

   ErrorExitListener(LoadErrorDialogTask dialogTask)
  {
    this.owner = dialogTask;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
	  CListGridView.getActivity(this.owner.owner.gridView).finish();
  }
}
