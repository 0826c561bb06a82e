/*
 * Reloads the current page of the HTML-mode activity's WebView on each click.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;

public final class ReloadClickListener
  implements View.OnClickListener
{
  private HtmlModeActivity activity;
  
  public ReloadClickListener(HtmlModeActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    this.activity.webView.reload();
  }
}
