/*
 * List adapter that shows the related items stored on the commodity detail page as rows, each with
 * a thumbnail and a title. Each row launches its item's action when clicked. The item list is read
 * once from the page view in the constructor, and getCount and getView both follow that list.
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
import cn.raldevex.maimaibao.client1557291.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList items;
	BaseActivity activity;

	public ThumbnailAdapter(CommodityDetailPageView view,
			BaseActivity activity) {
		this.activity = activity;
		this.inflater = ((LayoutInflater) this.activity.getSystemService("layout_inflater"));
		this.items = CommodityDetailPageView.getRelatedItems(view);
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
		// Every row reports id 0.
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ImageItem image = (ImageItem) this.items.get(position);
		View localView = convertView;
		
		// A null item returns convertView as given, without binding anything.
		if (image == null)
			localView = convertView;
		else {
			ThumbnailViewHolder holder;
			// A recycled view without a holder tag is treated like no view: a new row is inflated
			// and its views are cached in the tag.
			if ((convertView == null) || (convertView.getTag() == null)) {
				holder = new ThumbnailViewHolder(this, (byte) 0);
				localView = this.inflater.inflate(R.layout.detail_related_item, null);
				holder.imageView = ((ImageView) localView
						.findViewById(R.id.related_image));
				holder.titleView = ((TextView) localView
						.findViewById(R.id.related_title));
				localView.setTag(holder);
			} else {
				holder = (ThumbnailViewHolder) convertView.getTag();
			}
			// An empty URL shows the placeholder, an empty title no text.
			if (!image.imageUrl.equals("")) {
				// Thumbnails are requested as a square resized image URL of 96 dp converted to
				// pixels.
				int size = FileNames.dipToPx(this.activity, 96.0F);
				this.activity.imageLoader.loadImage(
						this.activity,
						ContentHelper.buildResizedImageUrl(activity,
								image.imageUrl, size, size),
						holder.imageView, this.activity.defaultImage, 0, 0, null, 0);
			} else {
				holder.imageView.setImageBitmap(this.activity.defaultImage);
			}
			if (!image.title.equals(""))
				holder.titleView.setText(image.title);
			else
				holder.titleView.setText("");
			// A fresh listener on each bind keeps a recycled row tied to the item it now shows.
			localView.setOnClickListener(new ThumbnailClickListener(this, image));
		}
		return localView;
	}
}
