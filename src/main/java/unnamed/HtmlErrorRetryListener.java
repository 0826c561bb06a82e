/*
 * Retry button of the HTML load error dialog: starts the page's load task on a fresh background
 * thread and shows the loading dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.view.WeiboDetailPageView;

final class HtmlErrorRetryListener implements DialogInterface.OnClickListener
{
    private HtmlLoadErrorDialog outer;

    HtmlErrorRetryListener(HtmlLoadErrorDialog outer)
    {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which)
    {
        new Thread(WeiboDetailPageView.getLoadTask(outer.outer.pageView)).start();
        WeiboDetailPageView.getLoadingDialog(outer.outer.pageView).show();
    }
}
