/*
 * Fills the post page's views from one PostData. Each picture goes through the activity's image
 * loader, or is hidden when its URL is empty. The count taps set list state 2 for reposts and 1
 * for comments. It then reads the page's current state and stored list to pick the count header
 * and to build, cache and show the row adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.WeiboDetailPageView;

/**
 * Draws the post page on the UI thread: author, time, text with its links, pictures and counts,
 * then the loaded comment or repost rows; a tap on the repost or comment count lists those.
 */
public final class PostUiRunnable implements Runnable {
    private WeiboDetailPageView view;
    private PostData data;
    private BaseActivity activity;

    public PostUiRunnable(WeiboDetailPageView view, PostData data, BaseActivity activity) {
        this.view = view;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public final void run() {
        showImage(WeiboDetailPageView.getAvatarView(view), data.avatarUrl);
        showImage(WeiboDetailPageView.getPictureView(view), data.pictureUrl);
        showImage(WeiboDetailPageView.getThumbView(view), data.thumbUrl);
        WeiboDetailPageView.getNameView(view).setText(data.author);
        WeiboDetailPageView.getTimeView(view).setText(data.time);
        // The same time string fills both the time and the date views.
        WeiboDetailPageView.getDateView(view).setText(data.time);
        WeiboDetailPageView.getSourceView(view).setText(data.source);
        WeiboDetailPageView.bindSpans(view, data.textParts, WeiboDetailPageView.getContentView(view));
        WeiboDetailPageView.getLikeView(view).setText(activity.getString(R.string.post_like) + " " + data.likeCount);
        WeiboDetailPageView.getRepostView(view).setText(activity.getString(R.string.post_repost) + " " + data.repostCount);
        WeiboDetailPageView.getCommentView(view).setText(activity.getString(R.string.post_comment) + " " + data.commentCount);
        // The state bytes passed here are the values RefreshRunnable sends as ListType.
        WeiboDetailPageView.getRepostView(view).setOnClickListener(new PostListClickListener(view, (byte) 2));
        WeiboDetailPageView.getCommentView(view).setOnClickListener(new PostListClickListener(view, (byte) 1));
        // Any state other than 1 is drawn as reposts; with state 2 and repostCount 5 the header
        // reads the repost label followed by 5.
        boolean comments = WeiboDetailPageView.getState(view) == 1;
        WeiboDetailPageView.getCountView(view).setText(comments ? activity.getString(R.string.post_comment) + " " + data.commentCount
                : activity.getString(R.string.post_repost) + " " + data.repostCount);
        // The store is the list RefreshRunnable last saved, and after a more load it already holds
        // the earlier pages' rows ahead of the new ones.
        ResponseInfo list = WeiboDetailPageView.getStore(view);
        if (list.cObject != null) {
            WeiboListAdapter adapter = new WeiboListAdapter(view, list.cObject.items);
            if (comments) {
                // Keeping one adapter per state lets PostListClickListener show these rows at once
                // when the user switches back, before the reload ends.
                WeiboDetailPageView.setCommentAdapter(view, adapter);
            } else {
                WeiboDetailPageView.setRepostAdapter(view, adapter);
            }
            WeiboDetailPageView.getListView(view).setAdapter(adapter);
        }
    }

    // An empty URL hides the image.
    private void showImage(ImageView image, String url) {
        image.setVisibility(url.equals("") ? View.GONE : View.VISIBLE);
        if (!url.equals("")) {
            activity.imageLoader.loadImage(activity, url, image, activity.defaultImage, 0, 0, null, 0);
        }
    }
}
