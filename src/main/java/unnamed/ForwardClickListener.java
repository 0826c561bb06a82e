/*
 * Forward button of the HTML-mode screen. It moves the activity's WebView one page forward and
 * does nothing when there is no forward history entry.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;

public final class ForwardClickListener
  implements View.OnClickListener
{
  private HtmlModeActivity activity;
  
  public ForwardClickListener(HtmlModeActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    if (this.activity.webView.canGoForward()) {
      this.activity.webView.goForward();
    }
  }
}
