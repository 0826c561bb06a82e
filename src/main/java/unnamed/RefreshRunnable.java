package unnamed;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.view.WeiboDetailPageView;

/**
 * Loads the first page of the post's comments (state 1) or reposts (state 2), listed by the
 * post's own action, then redraws the page with them; with more, loads the next page (pageIndex)
 * and adds its rows below the shown ones. Pages hold pageSize rows.
 */
public final class RefreshRunnable implements Runnable {
    private WeiboDetailPageView view;
    private boolean more;

    public RefreshRunnable(WeiboDetailPageView view) {
        this(view, false);
    }

    public RefreshRunnable(WeiboDetailPageView view, boolean more) {
        this.view = view;
        this.more = more;
    }

    @Override
    public final void run() {
        // A post without its action has no list to load.
        if (WeiboDetailPageView.getWeibo(view) == null) {
            return;
        }
        BaseActivity activity = WeiboDetailPageView.getActivity(view);
        // Works on a copy, so the list parameters added below never build up on the post's own
        // action.
        ActionItem request = WeiboDetailPageView.getWeibo(view).copy();
        // For example, state 1 with page size 20 adds "&ListType=1&PageSize=20".
        request.actionParam += "&ListType=" + WeiboDetailPageView.getState(view) + "&PageSize=" + WeiboDetailPageView.getPageSize(view);
        int page = more ? WeiboDetailPageView.getPageIndex(view) : 1;
        // Also set for a load started by a tap, so scrolling during it starts no second load.
        WeiboDetailPageView.setLoading(view, true);
        try {
            ResponseInfo list = ContentHelper.fetchContentListSimple(activity, request, page, false);
            ResponseInfo shown = WeiboDetailPageView.getStore(view);
            if (more && list.cObject != null && shown.cObject != null) {
                // The rows already shown go first, so the new page lands below them.
                list.cObject.items.addAll(0, shown.cObject.items);
            }
            WeiboDetailPageView.setStore(view, list);
            // pageIndex now names the next page to load, which is 2 after a first load.
            WeiboDetailPageView.setPageIndex(view, page + 1);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the stored list and the page index stay as they were, and the page is not
            // redrawn.
            WeiboDetailPageView.setLoading(view, false);
            return;
        }
        // Cleared before the redraw, whose layout may ask for the next page at once.
        WeiboDetailPageView.setLoading(view, false);
        WeiboDetailPageView.postUpdate(view, activity, WeiboDetailPageView.getDetail(view).data.post);
    }
}
