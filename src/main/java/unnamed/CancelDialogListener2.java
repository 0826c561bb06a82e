package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;

public final class CancelDialogListener2
  implements DialogInterface.OnClickListener
{
  private HtmlModeActivity activity;
  
  public CancelDialogListener2(HtmlModeActivity paramHtmlModeActivity)
  {
    this.activity = paramHtmlModeActivity;
  }
  
  /**
   * Only sets RESULT_CANCELED (0). The activity stays open, and the dialog closes itself.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.setResult(0);
  }
}
