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

  public MainChromeClient(main parammain, WebChromeClient paramWebChromeClient)
  {
    super(paramWebChromeClient);
    this.activity = parammain;
  }

  /**
   * The page's alert is shown as a non-cancellable native dialog; returning true means the WebView
   * shows none of its own.
   */
  public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity).setTitle(R.string.exit_title).setMessage(paramString2).setNegativeButton(R.string.dialog_close, new JsAlertDismissListener(paramJsResult));
    // Without being cancellable the alert can only be closed with its button.
    localBuilder.setCancelable(false);
    localBuilder.create();
    localBuilder.show();
    return true;
  }
}
