package unnamed;

import cn.raldevex.maimaibao.client1557291.view.WeiboDetailPageView;

/**
 * Loads the post's comments and reposts each time its activity comes to the front, so they show
 * on the first visit and what was added meanwhile shows on return.
 */
public final class ActivityResumeListener {
    private WeiboDetailPageView view;

    public ActivityResumeListener(WeiboDetailPageView view) {
        this.view = view;
    }

    public void onResume() {
        // A resume during a running load does not start a second one.
        if (!WeiboDetailPageView.isLoading(view)) {
            // Each resume starts a new thread, keeping the network work off the UI thread.
            new Thread(WeiboDetailPageView.getRefreshTask(view)).start();
        }
    }
}
