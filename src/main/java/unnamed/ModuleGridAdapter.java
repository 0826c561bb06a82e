/*
 * Adapter that turns a list of ModuleItem objects into grid cells, each an image with an optional
 * HTML title. The constructor fixes one cell size for every position: the width is the screen
 * width divided by columnCount, and the height follows imageRatio. getView inflates a cell once
 * and caches its views in a ViewHolder tag. On every call it picks the item's image through
 * imageUrlOf, has ContentHelper derive a URL from the cell size, and hands that URL to the page's
 * image loader.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleGridAdapter extends BaseAdapter {

	private Context context;

	private ArrayList items;

	private LayoutInflater inflater;

	/**
	 * Layout mode passed in by the caller, separate from config.columnCount: modes 0, 1 and 3 can
	 * show titles, and mode 2 never does.
	 */
	private int columns = 0;

	private ModuleConfig config;

	private int itemWidth;

	private int itemHeight;

	private ModulePageLayout layout;

	public ModuleGridAdapter(ModulePageLayout layout, Context context, ArrayList items, int columns, ModuleConfig config) {

		this.layout = layout;
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;

		// A columnCount of 0 or less means one full-width cell, which also avoids dividing by
		// zero.
		if (config.columnCount > 0) {

			itemWidth = ModulePageLayout.getScreenWidth(layout) / config.columnCount;

		} else {

			itemWidth = ModulePageLayout.getScreenWidth(layout);
		}

		// For a 360-pixel cell, ratios 0 and 5 give 360*1000/1618 = 222 and ratio 1 gives 360.
		// Ratio 2 and any unlisted value give 270, ratio 3 gives 180, ratio 4 gives 202, ratio 6
		// gives 60 and ratio 7 gives 120. Integer division drops each remainder.
		switch (config.imageRatio)
		{
			default:
				itemHeight = itemWidth * 3 / 4;
				break;

			case 0:

			case 5:

				itemHeight = (itemWidth * 1000) / 1618;
				break;

			case 1:

				itemHeight = itemWidth;
				break;

			case 2:

				itemHeight = (itemWidth * 3) / 4;
				break;

			case 3:

				itemHeight = itemWidth / 2;
				break;

			case 4:

				itemHeight = (itemWidth * 9) / 16;
				break;

			case 6:

				itemHeight = itemWidth / 6;
				break;

			case 7:

				itemHeight = itemWidth / 3;
				break;
		}

		this.columns = columns;
	}

	public final int getCount() {

		return items.size();
	}

	public final Object getItem(int position) {

		return items.get(position);
	}

	public final long getItemId(int position) {

		return position;
	}

	public final int getItemWidth() {

		return itemWidth;
	}

	/**
	 * The image a module item shows; the framed images of a module page choose the same way.
	 */
	public static String imageUrlOf(ModuleItem item) {

		String imageUrl = "";

		// Only a product target (type 2) with a product attached and no image of its own falls
		// back to the product's images. Otherwise the item's imageUrl is returned as is, even if
		// empty.
		if ((item.target.type == 2) && (item.target.product != null) && (item.imageUrl.equals(""))) {

			if (item.target.product.cover != null) {

				// When a cover object exists, its URL is used even if empty, and the product's
				// imageUrl is then not consulted.
				imageUrl = (!item.target.product.cover.url.equals("")) ? item.target.product.cover.url : "";
			} else {

				imageUrl = (!item.target.product.imageUrl.equals("")) ? item.target.product.imageUrl : "";
			}

		} else {

			imageUrl = item.imageUrl;
		}
		return imageUrl;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		ModuleItem item = (ModuleItem) items.get(position);

		ViewHolder holder;

		// Views are inflated only when there is no view to recycle. The size and title visibility
		// set here stay with recycled views, which works because they depend only on fields fixed
		// in the constructor.
		if (convertView == null) {

			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.moduleitem_grid_layout, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.galleryImage);
			holder.imageView.getLayoutParams().width = itemWidth;
			holder.imageView.getLayoutParams().height = itemHeight;
			holder.titleView = (TextView) convertView.findViewById(R.id.headline_text);

			// Modes 0, 1 and 3 show the title (VISIBLE is 0) unless hideTitle is set, and mode 2
			// hides it (GONE is 8). Other values keep the layout's default.
			switch (columns) {

				case 0:

				case 1:

				case 3:

					if (!config.hideTitle) {

						holder.titleView.setVisibility(0);
						holder.titleView.getLayoutParams().width = itemWidth;

					} else {

						holder.titleView.setVisibility(8);
					}
					break;

				case 2:

					holder.titleView.setVisibility(8);
					break;
			}

			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		String imageUrl = imageUrlOf(item);

		// Nothing is requested from the image loader when no image URL was found.
		if (!imageUrl.equals("")) {

			String restrictedUrl = ContentHelper.buildResizedImageUrl(context, imageUrl, itemWidth, itemHeight);
			ModulePageLayout.getImageLoader(layout).loadImage(context, restrictedUrl, holder.imageView, ModulePageLayout.getPlaceholder(layout), 0, 0, null, 0);
		}

		// Modes 0 and 1 hide the title per item when its text is empty. Mode 3 sets the text
		// without touching visibility, so an empty title keeps its space.
		if ((columns <= 1) && (!config.hideTitle)) {
			if (!item.title.equals("")) {
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText(Html.fromHtml(item.title));

			} else {

				holder.titleView.setVisibility(View.GONE);
			}
		} else if ((columns == 3) && (!config.hideTitle)) {
			holder.titleView.setText(Html.fromHtml(item.title));
		}
		return convertView;
	}

}
