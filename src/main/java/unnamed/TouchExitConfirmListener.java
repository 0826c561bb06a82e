package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.MyApplication;

final class TouchExitConfirmListener
  implements DialogInterface.OnClickListener
{
  private HtmlDragTouchListener owner;
  
  TouchExitConfirmListener(HtmlDragTouchListener paramHtmlDragTouchListener)
  {
    this.owner = paramHtmlDragTouchListener;
  }
  
  /**
   * Result -1 is RESULT_OK. System.exit ends the whole process, so nothing after this runs.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.activity.setResult(-1);
    MyApplication.instance.closeAll();
    System.exit(0);
  }
}
