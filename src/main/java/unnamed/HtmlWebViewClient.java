/*
 * WebView client for HTML mode. It pushes visited URLs onto the activity's history stack, except
 * jump pages on the app's own base URL. After each page finishes it re-enables network images,
 * updates the title unless the mode fixes it, syncs cookies and starts a PageLoadTask for the URL.
 * Load errors are reported through a runnable posted to the activity's handler, SSL errors cancel
 * the load, and link clicks are routed through ContentHelper.handleUrl.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;
import cn.raldevex.maimaibao.client1557291.R;

public final class HtmlWebViewClient
  extends WebViewClient
{
  final HtmlModeActivity activity;
  
  public HtmlWebViewClient(HtmlModeActivity activity)
  {
    this.activity = activity;
  }
  
  public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
  {
    // jump pages on the own server are not recorded
    if ((url.indexOf("Jump.aspx?") < 0) || (!url.startsWith(AppConfig.getBaseUrl(view.getContext(), ""))))
    {
      // A URL is skipped only if it both contains "Jump.aspx?" and starts with the base URL. A
      // Jump.aspx? link on another host is still pushed. isReload is not checked, so reloads are
      // pushed as well.
      this.activity.history.push(new NavigationEntry(url, false, true));
      return;
    }
  }
  
  public final void onPageFinished(WebView view, String url)
  {
    // Lifts any network-image blocking on this WebView once the page has finished.
    view.getSettings().setBlockNetworkImage(false);
    if (!this.activity.modeInfo.fixedTitle)
    {
      // Html.fromHtml renders entities in the title. A null title shows the default string, and
      // the title field then stores null.
      if (view.getTitle() != null) {
        this.activity.setTitle(Html.fromHtml(view.getTitle()));
      } else {
        this.activity.setTitle(R.string.default_page_title);
      }
      this.activity.title = view.getTitle();
    }
    // CookieSyncManager.sync() flushes the WebView's cookies to persistent storage.
    CookieSyncManager.getInstance().sync();
    new PageLoadTask(this.activity, url, 0).execute(new Object[0]);
    super.onPageFinished(view, url);
  }
  
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    // The description goes to PageErrorRunnable, which runs through the activity's handler rather
    // than inside this callback.
    this.activity.handler.post(new PageErrorRunnable(this, description));
  }
  
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // Any SSL error, whatever its type, cancels the load, so that page is not shown.
    handler.cancel();
  }
  
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // handleUrl both classifies the URL and may act on it.
    LinkInfo link = ContentHelper.handleUrl(this.activity, url);
    if (link.unknown)
    {
      super.shouldOverrideUrlLoading(view, url);
      // Returning false lets the WebView load an unrecognised URL itself.
      return false;
    }
    if (link.actionType == ActionType.ACTIONGROUP)
    {
      // actionValue must be an integer string, otherwise parseInt throws NumberFormatException.
      // Example: "12" is dispatched again as "actionitems:12".
      int i = Integer.parseInt(link.actionValue);
      ContentHelper.handleUrl(this.activity, "actionitems:" + i);
      return true;
    }
    // Every other recognised link returns true, so the WebView does not load it itself.
    return true;
  }
}
