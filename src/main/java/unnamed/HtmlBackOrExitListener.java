package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;

public final class HtmlBackOrExitListener
  implements View.OnClickListener
{
  final HtmlModeActivity activity;
  
  public HtmlBackOrExitListener(HtmlModeActivity paramHtmlModeActivity)
  {
    this.activity = paramHtmlModeActivity;
  }
  
  /**
   * Goes back in web history first. With none left it confirms exit, using the same texts as
   * HtmlBackClickListener.
   */
  public final void onClick(View paramView)
  {
    if (this.activity.webView.canGoBack())
    {
      this.activity.webView.goBack();
      return;
    }
    new AlertDialog.Builder(this.activity).setIcon(2130837615).setTitle(2131165219).setMessage(2131165364).setPositiveButton(2131165216, new BackExitConfirmListener(this)).setNegativeButton(2131165217, new HtmlCancelDialogListener(this.activity)).show();
  }
}
