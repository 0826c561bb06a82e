package unnamed;

import cn.raldevex.maimaibao.client1557291.view.WeiboDetailPageView;

/**
 * Closes the post page's loading dialog when its activity leaves the front, so no dialog outlives
 * the window.
 */
public final class ActivityPauseListener {
    private WeiboDetailPageView view;

    public ActivityPauseListener(WeiboDetailPageView view) {
        this.view = view;
    }

    public void onPause() {
        // Runs on every pause. Dismissing a dialog that is not showing does nothing.
        WeiboDetailPageView.getLoadingDialog(view).dismiss();
    }
}
