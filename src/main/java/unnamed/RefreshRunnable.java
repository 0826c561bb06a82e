package unnamed;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.view.WeiboDetailPageView;

/**
 * Loads the first page of the post's comments (state 1) or reposts (state 2), listed by the
 * post's own action, then redraws the page with them.
 */
public final class RefreshRunnable implements Runnable {
    private WeiboDetailPageView view;

    public RefreshRunnable(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // A post without its action has no list to load.
        if (WeiboDetailPageView.getWeibo(view) == null) {
            return;
        }
        BaseActivity activity = WeiboDetailPageView.getActivity(view);
        ActionItem request = WeiboDetailPageView.getWeibo(view).copy();
        request.actionParam += "&ListType=" + WeiboDetailPageView.getState(view);
        WeiboDetailPageView.setLoading(view, true);
        try {
            WeiboDetailPageView.setStore(view, ContentHelper.fetchContentListSimple(activity, request, 1, false));
            WeiboDetailPageView.postUpdate(view, activity, WeiboDetailPageView.getDetail(view).data.post);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WeiboDetailPageView.setLoading(view, false);
    }
}
