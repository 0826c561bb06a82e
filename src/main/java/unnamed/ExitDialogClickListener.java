/*
 * Confirms app exit from a dialog. It reports RESULT_OK (-1), lets the application's controller
 * run its exit step, and then ends the process with System.exit(0).
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.MyApplication;
import cn.raldevex.maimaibao.client1557291.main;

public final class ExitDialogClickListener
  implements DialogInterface.OnClickListener
{
  private main activity;

  public ExitDialogClickListener(main activity)
  {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.setResult(-1);
    MyApplication.controller.exit();
    System.exit(0);
  }
}
