/*
 * Positive button of HtmlBackClickListener's exit dialog. It sets the activity result to -1
 * (RESULT_OK), calls MyApplication.instance.closeAll(), and stops the process with System.exit(0).
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.MyApplication;

final class ExitConfirmListener
  implements DialogInterface.OnClickListener
{
  private HtmlBackClickListener owner;
  
  ExitConfirmListener(HtmlBackClickListener owner)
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
