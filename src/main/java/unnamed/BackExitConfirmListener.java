/*
 * Confirm button of the exit dialog raised by HtmlBackOrExitListener. It marks the owner's
 * activity result -1 (RESULT_OK), calls MyApplication.instance.closeAll(), and then terminates the
 * process with System.exit(0).
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.MyApplication;

final class BackExitConfirmListener
  implements DialogInterface.OnClickListener
{
  private HtmlBackOrExitListener owner;
  
  BackExitConfirmListener(HtmlBackOrExitListener owner)
  {
    this.owner = owner;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.activity.setResult(-1);
    MyApplication.instance.closeAll();
    System.exit(0);
  }
}
