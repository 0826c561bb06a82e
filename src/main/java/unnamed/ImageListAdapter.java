/*
 * Backs the image viewer's action list, one ActionItem per row. getView gives type 105 a save row
 * that downloads the current image, and type 100 a home row that returns to the main screen. Rows
 * are recycled through an ImageViewHolder stored in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.ImageViewerActivity;
import cn.raldevex.maimaibao.client1557291.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter {
	final ImageViewerActivity activity;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;

	public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
		this.activity = activity;

		this.context = context;
		this.items = items;
		this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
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
		// Ids are the row positions, not values taken from the items.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder;
		// A recycled view is reused only when its tag is an ImageViewHolder; otherwise a fresh row
		// is inflated and tagged.
		if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof ImageViewHolder))) {
			holder = new ImageViewHolder(this);
			convertView = this.inflater.inflate(R.layout.act_imageviewer_item, null);
			holder.icon = ((ImageView) convertView.findViewById(R.id.imageviewer_item_icon));
			holder.title = ((TextView) convertView.findViewById(R.id.imageviewer_item_title));
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}

		// Each element of items must be an ActionItem or the cast throws.
		ActionItem item = (ActionItem) this.items.get(position);

		// Only types 105 and 100 set the icon, title and click listener; other types change
		// nothing on the row.
		switch (item.actionType) {
		case 105:
			holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.imageview_save));
			holder.title.setText(this.activity.getResources().getString(R.string.imagesave));
			convertView.setOnClickListener(new SaveImageListener(this));
			break;
		case 100:
			holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.imageview_home));
			holder.title.setText(this.activity.getResources().getString(R.string.mainpage));
			convertView.setOnClickListener(new MainLaunchListener(this));
			break;
		default:
		}
		return convertView;
	}
}
