/*
 * Shows JavaScript alerts from the web page in the app's own dialog. The client given to the
 * constructor goes to the ChromeClientWrapper superclass.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.main;

public final class MainChromeClient extends ChromeClientWrapper
{
  private main activity;

  public MainChromeClient(main activity, WebChromeClient client)
  {
    super(client);
    this.activity = activity;
  }

  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).setTitle(R.string.exit_title).setMessage(message).setNegativeButton(R.string.dialog_close, new JsAlertDismissListener(result));
    // The dialog is not cancelable, so the back key cannot close it. The close button, whose
    // listener holds the JsResult, is the only way out.
    builder.setCancelable(false);
    builder.create();
    builder.show();
    // Returning true tells the WebView the alert is handled, so it shows no dialog of its own.
    return true;
  }
}
