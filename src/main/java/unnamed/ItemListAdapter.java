package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.main;

import java.util.ArrayList;

/**
 * Adapter for the item grid; its last row is always the options entry, not an item.
 */
public final class ItemListAdapter extends BaseAdapter
{
	final main activity;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;

	public ItemListAdapter(main paramLEntryActivity,
			Context paramContext, ArrayList paramArrayList)
	{
		activity = paramLEntryActivity;
		context = paramContext;
		items = paramArrayList;
		inflater = ((LayoutInflater) paramContext
				.getSystemService("layout_inflater"));
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int paramInt)
	{
		return items.get(paramInt);
	}

	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	/**
	 * Reuses a convert view only when its tag is an ItemViewHolder; any other view is inflated
	 * fresh.
	 */
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup)
	{
		ActionItem localActionItem = (ActionItem) items.get(paramInt);
		ItemViewHolder localObject;
		if ((paramView != null) && (paramView.getTag() != null)
				&& ((paramView.getTag() instanceof ItemViewHolder)))
			localObject = (ItemViewHolder) paramView.getTag();
		else {
			localObject = new ItemViewHolder(this);
			paramView = inflater.inflate(2130903048, null);
			localObject.icon = (ImageView) paramView.findViewById(2131296285);
			localObject.title = (TextView) paramView.findViewById(2131296286);
			paramView.setTag(localObject);
		}
		// the last row opens the option list
		if (paramInt != items.size() - 1)
		{
			DisplayMetrics localDisplayMetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay()
					.getMetrics(localDisplayMetrics);
			String str = localActionItem.iconUrl;
			// Swaps the 32x32 size in the icon URL for one matched to screen density, e.g. density
			// 1.5 gives 96x96; unknown densities fall back to 64x64.
			if (localDisplayMetrics.density == 0.75F)
				str = str.replace("32x32", "48x48");
			else if (localDisplayMetrics.density == 1.0F)
				str = str.replace("32x32", "64x64");
			else if (localDisplayMetrics.density == 1.5F)
				str = str.replace("32x32", "96x96");
			else if (localDisplayMetrics.density == 2.0F)
				str = str.replace("32x32", "128x128");
			else {
				str = str.replace("32x32", "64x64");
			}
			activity.iconLoader.loadImage(context,
					ContentHelper.buildResizedImageUrl(context, str, 0, 0),
					((ItemViewHolder) localObject).icon, null, 0, 0, null, 0);
			((ItemViewHolder) localObject).title.setText(localActionItem.title);
			// A new listener is set on each bind so that a recycled row never keeps the previous
			// item's action.
			paramView.setOnClickListener(new ItemClickListener(this,
					localActionItem));
		} else {
			((ItemViewHolder) localObject).icon
					.setImageResource(2130837579);
			((ItemViewHolder) localObject).title.setText(activity
					.getResources().getString(2131165237));
			paramView.setOnClickListener(new OptionsClickListener(this));
		}
		return paramView;
	}
}
