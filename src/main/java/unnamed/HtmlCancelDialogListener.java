package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;

/**
 * Cancel button of a dialog in HtmlModeActivity. It marks the result as canceled for whoever
 * started the activity.
 */
public final class HtmlCancelDialogListener
  implements DialogInterface.OnClickListener
{
  private HtmlModeActivity activity;
  
  public HtmlCancelDialogListener(HtmlModeActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Only sets RESULT_CANCELED. The activity stays open, and the dialog closes itself.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.setResult(Activity.RESULT_CANCELED);
  }
}
