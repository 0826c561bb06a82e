/*
 * Feeds share targets into a list, one row per ShareItem showing its icon and label. Recycled rows
 * are reused through a view holder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.ShareActivity;

import java.util.List;

public final class ShareItemAdapter extends BaseAdapter {
	/**
	 * Held by reference, so the adapter shows whatever the caller's list contains.
	 */
	private List items;
	private Context context;

	private ShareActivity activity;
	private LayoutInflater inflater;

	public ShareItemAdapter(ShareActivity activity, Context context, List items) {
	    super();
		this.activity = activity;
	    this.context = context;
	    this.items = items;
	    this.inflater = LayoutInflater.from(this.context);
	}
	
	@Override
    public final int getCount() {
	    return this.items.size();
    }

	@Override
    public final Object getItem(int position) {
	    return this.items.get(position);
    }

	@Override
    public final long getItemId(int position) {
	    return position;
    }

	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
		ShareItemHolder holder;
		// A fresh row is inflated only when no recycled view comes in, and its child views are
		// found once and cached in the tag.
		if (convertView == null) {
			holder = new ShareItemHolder(activity);
			convertView = this.inflater.inflate(R.layout.share_item, null);
			holder.icon = ((ImageView) convertView.findViewById(R.id.share_icon));
			holder.label = ((TextView) convertView.findViewById(R.id.share_label));
			convertView.setTag(holder);
		} else {
			// A recycled row must have been made by this method, or the cast of its tag fails.
			holder = (ShareItemHolder) convertView.getTag();
		}
		// Each item needs a non-null iconRes, since it is unboxed here.
		holder.icon.setImageResource(((ShareItem) this.items.get(position)).iconRes.intValue());
		holder.label.setText(((ShareItem) this.items.get(position)).label);
		return convertView;
    }
}
