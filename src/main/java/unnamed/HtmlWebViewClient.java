package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;

public final class HtmlWebViewClient
  extends WebViewClient
{
  final HtmlModeActivity activity;
  
  public HtmlWebViewClient(HtmlModeActivity paramHtmlModeActivity)
  {
    this.activity = paramHtmlModeActivity;
  }
  
  public final void doUpdateVisitedHistory(WebView paramWebView, String paramString, boolean paramBoolean)
  {
    // jump pages on the own server are not recorded
    if ((paramString.indexOf("Jump.aspx?") < 0) || (!paramString.startsWith(AppConfig.getBaseUrl(paramWebView.getContext(), ""))))
    {
      // Every other URL, including jump pages on other hosts, is pushed onto the activity's
      // history.
      this.activity.history.push(new NavigationEntry(paramString, false, true));
      return;
    }
  }
  
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    // Network images are allowed again once the page has finished loading.
    paramWebView.getSettings().setBlockNetworkImage(false);
    // With a fixed title the page's own title is ignored. Otherwise a missing title falls back to
    // a string resource, while the field stores null.
    if (!this.activity.modeInfo.fixedTitle)
    {
      if (paramWebView.getTitle() != null) {
        this.activity.setTitle(Html.fromHtml(paramWebView.getTitle()));
      } else {
        this.activity.setTitle(2131165502);
      }
      this.activity.title = paramWebView.getTitle();
    }
    // Cookies are synced after every finished page.
    CookieSyncManager.getInstance().sync();
    new PageLoadTask(this.activity, paramString, 0).execute(new Object[0]);
    super.onPageFinished(paramWebView, paramString);
  }
  
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    this.activity.handler.post(new PageErrorRunnable(this, paramString1));
  }
  
  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    // Any certificate error cancels the load, so the page is not shown.
    paramSslErrorHandler.cancel();
  }
  
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    LinkInfo localLinkInfo = ContentHelper.handleUrl(this.activity, paramString);
    // Returning false lets the WebView load the URL itself. Returning true means the URL was
    // handled here and is not loaded.
    if (localLinkInfo.unknown)
    {
      super.shouldOverrideUrlLoading(paramWebView, paramString);
      return false;
    }
    if (localLinkInfo.actionType == ActionType.ACTIONGROUP)
    {
      // The group value must be an integer string, otherwise parseInt throws.
      int i = Integer.parseInt(localLinkInfo.actionValue);
      ContentHelper.handleUrl(this.activity, "actionitems:" + i);
      return true;
    }
    return true;
  }
}
