package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;

public final class HtmlBackClickListener
  implements View.OnClickListener
{
  final HtmlModeActivity activity;
  
  public HtmlBackClickListener(HtmlModeActivity paramHtmlModeActivity)
  {
    this.activity = paramHtmlModeActivity;
  }
  
  /**
   * Steps back in web history when possible. It asks whether to exit the app only when no history
   * is left.
   */
  public final void onClick(View paramView)
  {
    if (this.activity.webView.canGoBack())
    {
      this.activity.webView.goBack();
      return;
    }
    new AlertDialog.Builder(this.activity).setIcon(2130837615).setTitle(2131165219).setMessage(2131165364).setPositiveButton(2131165216, new ExitConfirmListener(this)).setNegativeButton(2131165217, new HtmlCancelDialogListener(this.activity)).show();
  }
}
