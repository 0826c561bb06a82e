package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;

public final class ForwardClickListener
  implements View.OnClickListener
{
  private HtmlModeActivity activity;
  
  public ForwardClickListener(HtmlModeActivity paramHtmlModeActivity)
  {
    this.activity = paramHtmlModeActivity;
  }
  
  /**
   * A tap does nothing when there is no forward history.
   */
  public final void onClick(View paramView)
  {
    if (this.activity.webView.canGoForward()) {
      this.activity.webView.goForward();
    }
  }
}
