package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;

public final class HtmlCancelDialogListener
  implements DialogInterface.OnClickListener
{
  private HtmlModeActivity activity;
  
  public HtmlCancelDialogListener(HtmlModeActivity paramHtmlModeActivity)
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
