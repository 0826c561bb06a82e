/*
 * Background loader for the detail page. It fetches the content for the pending item, then either
 * renders the HTML or hands a failure callback to the UI thread. The page's loading flag keeps
 * runs from overlapping. The loading dialog is dismissed on success and when an exception is
 * thrown. An exception becomes an error dialog posted to the page's handler, and that dialog's
 * retry button restarts the page's load task.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.WeiboDetailPageView;

public final class LoadDetailRunnable implements Runnable
{
    final WeiboDetailPageView pageView;

    public LoadDetailRunnable(WeiboDetailPageView v)
    {
        this.pageView = v;
    }

    @Override
    public final void run()
    {
        // A run that starts while another load is active does nothing.
        if(!WeiboDetailPageView.isLoading(pageView))
        {
            WeiboDetailPageView.setLoading(pageView, true);

            ContentHelper.logDebug("ZhuiDebug", "StartLoadingHtml");
            
            try
            {
                WeiboDetailPageView.setDetail(pageView, ContentHelper.fetchContentShowDefault(WeiboDetailPageView.getActivity(pageView), WeiboDetailPageView.getPendingWeibo(pageView).zid,
                        WeiboDetailPageView.getPendingWeibo(pageView).actionId,
                        "",
                        WeiboDetailPageView.getPendingWeibo(pageView).actionParam,
                        1,
                        0,
                        "",
                        "",
                        200,
                        WeiboDetailPageView.getPendingWeibo(pageView),
                        true));

                ContentHelper.logDebug("ZhuiDebug", "EndLoadingHtml");

                // On failure the callback is posted to the handler for the item dialog, and no
                // HTML is rendered.
                if(!WeiboDetailPageView.getDetail(pageView).callback.success)
                {
                    final ActionCallback result = WeiboDetailPageView.getDetail(pageView).callback;
                    WeiboDetailPageView.getHandler(pageView).post(new HtmlLoadedPoster(this, result));
                }
                else
                {
                    WeiboDetailPageView.showHtml(pageView, WeiboDetailPageView.getActivity(pageView), WeiboDetailPageView.getDetail(pageView).content.html);
                    WeiboDetailPageView.setLoading(pageView, false);
                    WeiboDetailPageView.getLoadingDialog(pageView).dismiss();
                }
            }
            catch (Exception e)
            {
                // The flag is cleared before the error is posted, so a retry from the dialog is
                // not skipped by the guard above.
                e.printStackTrace();
                WeiboDetailPageView.setLoading(pageView, false);
                WeiboDetailPageView.getLoadingDialog(pageView).dismiss();
                WeiboDetailPageView.getHandler(pageView).post(new HtmlLoadErrorDialog(this, e));
            }
        }
    }
}
