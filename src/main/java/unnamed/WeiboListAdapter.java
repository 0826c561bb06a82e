/*
 * Serves the rows straight from the list passed in, using the position as row id, and builds each
 * row in getView from the post_row layout. The detail page view supplies the activity and the span
 * binding for the text parts. The activity's default image and image loader fill in the avatar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * The comment or repost rows under a post: avatar, author, time and the text with its links.
 */
public final class WeiboListAdapter extends BaseAdapter {
    private WeiboDetailPageView view;
    private ArrayList<PostData> items;

    public WeiboListAdapter(WeiboDetailPageView view, ArrayList<PostData> items) {
        this.view = view;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BaseActivity activity = WeiboDetailPageView.getActivity(view);
        // A recycled row is reused as it is. Every field below is set again on each call, so
        // nothing from the row's earlier post stays visible.
        View row = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.post_row, parent, false);
        PostData post = items.get(position);
        ((TextView) row.findViewById(R.id.post_row_name)).setText(post.author);
        ((TextView) row.findViewById(R.id.post_row_time)).setText(post.time);
        WeiboDetailPageView.bindSpans(view, post.textParts, (TextView) row.findViewById(R.id.post_row_text));
        ImageView avatar = (ImageView) row.findViewById(R.id.post_row_avatar);
        // An empty avatar URL shows the default image directly and skips the loader. Otherwise the
        // loader gets the URL, the view and the default image together.
        if (post.avatarUrl.equals("")) {
            avatar.setImageBitmap(activity.defaultImage);
        } else {
            activity.imageLoader.loadImage(activity, post.avatarUrl, avatar, activity.defaultImage, 0, 0, null, 0);
        }
        return row;
    }
}
