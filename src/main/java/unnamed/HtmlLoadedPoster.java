/*
 * Runs on the page's handler after a detail fetch whose callback reports failure, and hands that
 * callback to the page's item dialog.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.WeiboDetailPageView;

final class HtmlLoadedPoster implements Runnable
{
    private LoadDetailRunnable outer;
    private ActionCallback result;

    HtmlLoadedPoster(LoadDetailRunnable outer, ActionCallback result)
    {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run()
    {
        outer.pageView.showItemDialog(WeiboDetailPageView.getActivity(outer.pageView), result);
    }
}
