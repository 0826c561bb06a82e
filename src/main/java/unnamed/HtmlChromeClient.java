/*
 * Chrome client for the HTML-mode WebView, built on ChromeClientWrapper around the given client.
 * It replaces the page's JavaScript alert with a native dialog titled with the exit_title string.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;
import cn.raldevex.maimaibao.client1557291.R;

public final class HtmlChromeClient
  extends ChromeClientWrapper
{
  private HtmlModeActivity activity;
  
  public HtmlChromeClient(HtmlModeActivity activity, WebChromeClient client)
  {
    super(client);
    this.activity = activity;
  }
  
  /**
   * Returning true tells the WebView the alert is handled here, and the page waits on the
   * JsResult. Because the dialog cannot be cancelled, the user must press Close. That button's
   * listener is the one given the JsResult.
   */
  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity).setTitle(R.string.exit_title).setMessage(message).setNegativeButton(R.string.dialog_close, new JsAlertDismissListener(result));
    localBuilder.setCancelable(false);
    localBuilder.create();
    localBuilder.show();
    return true;
  }
}
