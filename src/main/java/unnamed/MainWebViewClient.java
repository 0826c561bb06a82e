/*
 * Drives page loading in the main WebView and turns in-page links into app actions. When a page
 * finishes, it reveals the page and the top and bottom bars, hides the loading panel, clears the
 * loading flag, syncs cookies and starts a PageLoadTask for the URL. ContentHelper.handleUrl
 * parses each link click first. Action and action-group links launch items from the activity's
 * loaded content, and only unknown links are left for the WebView to load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.main;

public final class MainWebViewClient extends WebViewClient
{
  private main activity;

  public MainWebViewClient(main activity)
  {
    this.activity = activity;
  }

  public final void onPageFinished(WebView view, String url)
  {
    ContentHelper.logDebug("ZhuiDebug", "onPageFinished");
    super.onPageFinished(view, url);
    // Turns image loading back on for the finished page.
    view.getSettings().setBlockNetworkImage(false);
    view.getSettings().setLoadsImagesAutomatically(true);
    // Here 0 is VISIBLE and 8 is GONE.
    view.setVisibility(0);
    this.activity.findViewById(R.id.main_loading_panel).setVisibility(8);
    this.activity.findViewById(R.id.main_loading_progress).setVisibility(8);
    this.activity.findViewById(R.id.main_top_bar).setVisibility(0);
    this.activity.findViewById(R.id.main_bottom_bar).setVisibility(0);
    main.setLoaded(true);
    main.setLoading(this.activity, false);
    CookieSyncManager.getInstance().sync();
    new PageLoadTask(this.activity, url, 0).execute(new Object[0]);
  }

  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    ContentHelper.logDebug("ZhuiDebug", "onPageStarted:" + url);
  }

  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // Cancelling aborts the load of any page whose SSL check reports an error, instead of
    // continuing it.
    handler.cancel();
  }

  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    ContentHelper.logDebug("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
    LinkInfo link = ContentHelper.handleUrl(this.activity, url);
    if (link.actionType == ActionType.ACTION)
    {
      // actionValue is an index into content.items and is used only when it is below the list
      // size. With 5 items, "3" starts item 3 and "7" does nothing. A non-numeric value makes
      // parseInt throw NumberFormatException.
      if (main.getContent(this.activity).items.size() > Integer.parseInt(link.actionValue))
      {
        ActionItem item = (ActionItem)main.getContent(this.activity).items.get(Integer.parseInt(link.actionValue));
        ActionLauncher.startAction(this.activity, item, null);
      }
    }
    else if (link.actionType == ActionType.ACTIONGROUP)
    {
      int groupId = Integer.parseInt(link.actionValue);
      int i = 0;
      // The scan has no break, so every group with a matching id is handled.
      for (int k = 0; k < main.getContent(this.activity).actionGroups.size(); k++)
      {
        if (((HomeActionGroup)main.getContent(this.activity).actionGroups.get(k)).id != groupId)
          continue;
        // A group with several actions starts its first one, with options that carry the whole
        // group. A single action starts with no options. An empty group starts nothing but still
        // counts as found.
        if (((HomeActionGroup)main.getContent(this.activity).actionGroups.get(k)).actions.size() > 1)
        {
          ActionGroupOptions options = new ActionGroupOptions(true, (HomeActionGroup)main.getContent(this.activity).actionGroups.get(k), null);
          ActionItem firstItem = (ActionItem)((HomeActionGroup)main.getContent(this.activity).actionGroups.get(k)).actions.get(0);
          ActionLauncher.startAction(this.activity, firstItem, options);
          i = 1;
        }
        else
        {
          if (((HomeActionGroup)main.getContent(this.activity).actionGroups.get(k)).actions.size() == 1)
          {
            ActionItem onlyItem = (ActionItem)((HomeActionGroup)main.getContent(this.activity).actionGroups.get(k)).actions.get(0);
            ActionLauncher.startAction(this.activity, onlyItem, null);
          }
          i = 1;
        }
      }
      // No group with this id was found, fall back to the item list link
      if (i == 0)
        ContentHelper.handleUrl(this.activity, "actionitems:" + groupId);
    }
    else if (link.unknown)
    {
      // Returning false lets the WebView load the URL itself.
      super.shouldOverrideUrlLoading(view, url);
      return false;
    }
    // True means the app has handled the link and the WebView does not navigate.
    return true;
  }

}
