/*
 * Back button for the HTML-mode screen. While the WebView has history, each click goes back one
 * page. At the start of history it opens an exit dialog: OK ends the app through
 * ExitConfirmListener, and Cancel only sets a cancelled result.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;
import cn.raldevex.maimaibao.client1557291.R;

public final class HtmlBackClickListener
  implements View.OnClickListener
{
  /**
   * Package-visible because ExitConfirmListener reaches the activity through this field.
   */
  final HtmlModeActivity activity;
  
  public HtmlBackClickListener(HtmlModeActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    if (this.activity.webView.canGoBack())
    {
      this.activity.webView.goBack();
      // Returning here keeps the exit dialog from appearing after a successful back step.
      return;
    }
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.misc01).setTitle(R.string.exit_title).setMessage(R.string.exit_message).setPositiveButton(R.string.app_ok, new ExitConfirmListener(this)).setNegativeButton(R.string.app_cancel, new HtmlCancelDialogListener(this.activity)).show();
  }
}
