package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.WeiboDetailPageView;

/**
 * A tap on the post's comment (state 1) or repost (state 2) count: switches the list to those,
 * shows the rows loaded before and loads them again.
 */
public final class PostListClickListener implements View.OnClickListener {
    private WeiboDetailPageView view;
    private byte state;

    public PostListClickListener(WeiboDetailPageView view, byte state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public final void onClick(View v) {
        // The state decides which stored adapter is shown here and which count the redraw labels.
        WeiboDetailPageView.setState(view, state);
        WeiboListAdapter shown = state == 1 ? WeiboDetailPageView.getCommentAdapter(view) : WeiboDetailPageView.getRepostAdapter(view);
        // A list never loaded has no adapter yet, so the old rows stay until the reload draws new
        // ones.
        if (shown != null) {
            WeiboDetailPageView.getListView(view).setAdapter(shown);
        }
        // The reload runs on a new thread, off the UI thread.
        new Thread(WeiboDetailPageView.getRefreshTask(view)).start();
    }
}
