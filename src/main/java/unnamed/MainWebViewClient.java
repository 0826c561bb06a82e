package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.raldevex.maimaibao.client1557291.main;

public final class MainWebViewClient extends WebViewClient
{
  private main activity;

  public MainWebViewClient(main parammain)
  {
    this.activity = parammain;
  }

  /**
   * After a load, images are allowed again, the WebView is shown, two views are hidden and two
   * shown, and the page is marked loaded.
   */
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    ContentHelper.logDebug("ZhuiDebug", "onPageFinished");
    super.onPageFinished(paramWebView, paramString);
    paramWebView.getSettings().setBlockNetworkImage(false);
    paramWebView.getSettings().setLoadsImagesAutomatically(true);
    paramWebView.setVisibility(0);
    this.activity.findViewById(2131296459).setVisibility(8);
    this.activity.findViewById(2131296464).setVisibility(8);
    this.activity.findViewById(2131296461).setVisibility(0);
    this.activity.findViewById(2131296463).setVisibility(0);
    main.setLoaded(true);
    main.setLoading(this.activity, false);
    // Cookies are synced after each page.
    CookieSyncManager.getInstance().sync();
    new PageLoadTask(this.activity, paramString, 0).execute(new Object[0]);
  }

  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    ContentHelper.logDebug("ZhuiDebug", "onPageStarted:" + paramString);
  }

  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    // Any SSL error cancels the load.
    paramSslErrorHandler.cancel();
  }

  /**
   * Returning true means the app has handled the URL; only plain links that are marked to load in
   * the WebView return false.
   */
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    ContentHelper.logDebug("ZhuiDebug", "shouldOverrideUrlLoading:" + paramString);
    LinkInfo localLinkInfo = ContentHelper.handleUrl(this.activity, paramString);
    if (localLinkInfo.actionType == ActionType.ACTION)
    {
      // The index must be below the action count; an index that is not a number throws, though a
      // negative one is not caught by this check.
      if (main.getContent(this.activity).items.size() > Integer.parseInt(localLinkInfo.actionValue))
      {
        ActionItem localActionItem2 = (ActionItem)main.getContent(this.activity).items.get(Integer.parseInt(localLinkInfo.actionValue));
        ActionLauncher.startAction(this.activity, localActionItem2, null);
      }
    }
    else if (localLinkInfo.actionType == ActionType.ACTIONGROUP)
    {
      int j = Integer.parseInt(localLinkInfo.actionValue);
      int i = 0;
      for (int k = 0; k < main.getContent(this.activity).actionGroups.size(); k++)
      {
        if (((HomeActionGroup)main.getContent(this.activity).actionGroups.get(k)).id != j)
          continue;
        // A group with more than one item starts its first item and passes the group along; a
        // group with one item starts it alone; an empty group starts nothing but still counts as
        // found.
        if (((HomeActionGroup)main.getContent(this.activity).actionGroups.get(k)).actions.size() > 1)
        {
          ActionGroupOptions localActionGroupOptions = new ActionGroupOptions(true, (HomeActionGroup)main.getContent(this.activity).actionGroups.get(k), null);
          ActionItem localActionItem22 = (ActionItem)((HomeActionGroup)main.getContent(this.activity).actionGroups.get(k)).actions.get(0);
          ActionLauncher.startAction(this.activity, localActionItem22, localActionGroupOptions);
          i = 1;
        }
        else
        {
          if (((HomeActionGroup)main.getContent(this.activity).actionGroups.get(k)).actions.size() == 1)
          {
            ActionItem localActionItem21 = (ActionItem)((HomeActionGroup)main.getContent(this.activity).actionGroups.get(k)).actions.get(0);
            ActionLauncher.startAction(this.activity, localActionItem21, null);
          }
          i = 1;
        }
      }
      // No group with this id was found, fall back to the item list link
      if (i == 0)
        ContentHelper.handleUrl(this.activity, "actionitems:" + j);
    }
    else if (localLinkInfo.unknown)
    {
      super.shouldOverrideUrlLoading(paramWebView, paramString);
      return false;
    }
    return true;
  }

}
