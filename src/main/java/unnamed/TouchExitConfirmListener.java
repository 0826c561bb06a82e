/*
 * Confirm button of the exit dialog that HtmlDragTouchListener opens on a tap at the start of
 * history. It sets RESULT_OK, calls MyApplication.instance.closeAll(), and terminates the process
 * with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.MyApplication;

final class TouchExitConfirmListener
  implements DialogInterface.OnClickListener
{
  private HtmlDragTouchListener owner;
  
  TouchExitConfirmListener(HtmlDragTouchListener owner)
  {
    this.owner = owner;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.closeAll();
    System.exit(0);
  }
}
