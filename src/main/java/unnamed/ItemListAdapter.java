/*
 * Fills a grid of home actions. Each cell shows an icon fetched at a size matched to screen
 * density and runs its action when tapped. The last cell is replaced by a fixed more-options
 * entry. Cells are recycled through an ItemViewHolder stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.main;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter
{
	final main activity;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;

	public ItemListAdapter(main activity,
			Context context, ArrayList items)
	{
		this.activity = activity;
		this.context = context;
		this.items = items;
		inflater = ((LayoutInflater) context
				.getSystemService("layout_inflater"));
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int position)
	{
		return items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent)
	{
		ActionItem item = (ActionItem) items.get(position);
		ItemViewHolder holder;
		// A recycled view is reused only when its tag is an ItemViewHolder. Otherwise a fresh cell
		// is inflated and tagged.
		if ((convertView != null) && (convertView.getTag() != null)
				&& ((convertView.getTag() instanceof ItemViewHolder)))
			holder = (ItemViewHolder) convertView.getTag();
		else {
			holder = new ItemViewHolder(this);
			convertView = inflater.inflate(R.layout.main_grid_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.grid_item_icon);
			holder.title = (TextView) convertView.findViewById(R.id.grid_item_title);
			convertView.setTag(holder);
		}
		// the last row opens the option list
		if (position != items.size() - 1)
		{
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);
			String str = item.iconUrl;
			// The "32x32" size token in the icon URL is swapped by screen density: 0.75 gives
			// 48x48, 1.0 gives 64x64, 1.5 gives 96x96, 2.0 gives 128x128, and any other density
			// gives 64x64. For example, on a 1.5 screen ".../32x32/a.png" becomes
			// ".../96x96/a.png".
			if (metrics.density == 0.75F)
				str = str.replace("32x32", "48x48");
			else if (metrics.density == 1.0F)
				str = str.replace("32x32", "64x64");
			else if (metrics.density == 1.5F)
				str = str.replace("32x32", "96x96");
			else if (metrics.density == 2.0F)
				str = str.replace("32x32", "128x128");
			else {
				str = str.replace("32x32", "64x64");
			}
			// The adjusted URL passes through buildResizedImageUrl with zero sizes before the icon
			// loader fetches it into the cell.
			activity.iconLoader.loadImage(context,
					ContentHelper.buildResizedImageUrl(context, str, 0, 0),
					holder.icon, null, 0, 0, null, 0);
			holder.title.setText(item.title);
			convertView.setOnClickListener(new ItemClickListener(this,
					item));
		} else {
			holder.icon
					.setImageResource(R.drawable.grid_more_icon);
			holder.title.setText(activity
					.getResources().getString(R.string.more_options));
			convertView.setOnClickListener(new OptionsClickListener(this));
		}
		return convertView;
	}
}
