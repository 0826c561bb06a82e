/*
 * Exit-confirmation handler for the HTML-mode activity. It sets the result to -1 (RESULT_OK),
 * calls MyApplication.instance.closeAll(), and then ends the process with System.exit(0).
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;
import cn.raldevex.maimaibao.client1557291.MyApplication;

public final class AppExitDialogListener
  implements DialogInterface.OnClickListener
{
  private HtmlModeActivity activity;
  
  public AppExitDialogListener(HtmlModeActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.setResult(-1);
    MyApplication.instance.closeAll();
    System.exit(0);
  }
}
