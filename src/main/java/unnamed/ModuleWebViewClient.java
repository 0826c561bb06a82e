/*
 * Web view client for the module page. It logs page starts and cancels the load on any SSL error.
 * When a page finishes, it turns image loading on, shows the web view, clears the page's loading
 * flag, syncs cookies and starts a PageLoadTask for the URL. Mail, map and phone links go to the
 * system. Other links go through ContentHelper.handleUrl, and only links it marks unknown are
 * loaded by the web view itself.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.raldevex.maimaibao.client1557291.view.ModulePageView;

public final class ModuleWebViewClient extends WebViewClient
{
    private ModulePageView pageView;

    public ModuleWebViewClient(ModulePageView modulePageView)
    {
        this.pageView = modulePageView;
    }

    @Override
    public final void onPageStarted(WebView webview, String url, Bitmap bitmap)
    {
        ContentHelper.logDebug("ZhuiDebug", (new StringBuilder("onPageStarted:")).append(url).toString());
    }

    @Override
    public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror)
    {
        // cancel() stops the load instead of proceeding past the certificate error.
        sslerrorhandler.cancel();
    }

    @Override
    public final void onPageFinished(WebView webview, String url)
    {
        ContentHelper.logDebug("ZhuiDebug", "onPageFinished");
        super.onPageFinished(webview, url);
        WebSettings websettings = webview.getSettings();
        websettings.setBlockNetworkImage(false);
        websettings.setLoadsImagesAutomatically(true);
        webview.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(pageView, false);
        CookieSyncManager.getInstance().sync();
        (new PageLoadTask(ModulePageView.getActivity(pageView), url, 0)).execute(new Object[0]);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
        // Returning true tells the web view that the URL was handled here and must not be loaded.
        boolean handled = true;

        // mail, map and phone links are handed to the system
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:"))
        {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            ModulePageView.getActivity(pageView).startActivity(intent);
        }
        else
        {
            LinkInfo linkInfo = ContentHelper.handleUrl(ModulePageView.getActivity(pageView), url);
            if (linkInfo.unknown) {
                super.shouldOverrideUrlLoading(webview, url);
                handled = false;
            } else if (linkInfo.actionType == ActionType.ACTIONGROUP) {
                // For an action group, actionValue must be an integer string or parseInt throws;
                // the id is fed back as an actionitems: URL.
                int groupId = Integer.parseInt(linkInfo.actionValue);
                ContentHelper.handleUrl(ModulePageView.getActivity(pageView), "actionitems:" + groupId);
            }
        }

        return handled;
    }
}
