/*
 * Builds the options list once in the constructor, so row count and positions stay fixed for the
 * adapter's life. getView then inflates or reuses a row, fills icon and title from the item's int
 * pair, and attaches press and click handlers for that position.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.LocalSettingsActivity;
import cn.raldevex.maimaibao.client1557291.ManageAccountActivity;
import cn.raldevex.maimaibao.client1557291.OptionListActivity;
import cn.raldevex.maimaibao.client1557291.R;

import java.util.ArrayList;

/**
 * Rows of the options list. Each item is {title string, icon}; the title picks the row's action.
 * Rows get the grouped-table backgrounds (first, middle, last, single) that
 * ItemBackgroundTouchListener swaps on press.
 */
public final class MenuListAdapter extends BaseAdapter
{
	public final OptionListActivity activity;
	public final ArrayList<int[]> items = new ArrayList<int[]>();

	public MenuListAdapter(OptionListActivity activity, boolean hideAccount)
	{
		this.activity = activity;
		// With hideAccount true the account info and manage account rows are skipped, leaving two
		// rows (charge, local settings) instead of four.
		if (!hideAccount)
		{
			items.add(new int[] { R.string.account_info_title, android.R.drawable.ic_menu_info_details });
			items.add(new int[] { R.string.manage_account, android.R.drawable.ic_menu_manage });
		}
		items.add(new int[] { R.string.charge, android.R.drawable.ic_menu_add });
		items.add(new int[] { R.string.local_settings, android.R.drawable.ic_menu_preferences });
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

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// A new row keeps its MenuRowHolder in the view tag, so findViewById runs only on first
		// inflation and recycled rows reuse the lookups.
		if (convertView == null)
		{
			convertView = activity.getLayoutInflater().inflate(R.layout.option_list_item, parent, false);
			MenuRowHolder holder = new MenuRowHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.option_item_icon);
			holder.title = (TextView) convertView.findViewById(R.id.option_item_title);
			convertView.setTag(holder);
		}
		MenuRowHolder holder = (MenuRowHolder) convertView.getTag();
		int[] item = items.get(position);
		holder.icon.setImageResource(item[1]);
		holder.title.setText(item[0]);
		boolean last = position == items.size() - 1;
		// Worked case with four rows: position 0 gets first, 1 and 2 get middle, 3 gets last; only
		// a one-row list would take single, because position 0 is then also the last.
		convertView.setBackgroundResource(position == 0 ? (last ? R.drawable.menu_row_single : R.drawable.menu_row_first) : last ? R.drawable.menu_row_last : R.drawable.menu_row_middle);
		// Handlers are set on every call, because a recycled view may still carry listeners built
		// for another position.
		convertView.setOnTouchListener(new ItemBackgroundTouchListener(this, position));
		switch (item[0])
		{
		case R.string.account_info_title:
			convertView.setOnClickListener(new AccountInfoClickListener(this));
			break;
		case R.string.manage_account:
			// Request code -1 starts the screen without asking for its result.
			convertView.setOnClickListener(new OpenActivityClickListener(activity, new Intent(activity, ManageAccountActivity.class).putExtra("isExtends", true), -1));
			break;
		case R.string.charge:
			convertView.setOnClickListener(new ChargeClickListener(this));
			break;
		// Local settings, and any title not matched above, opens LocalSettingsActivity.
		default:
			convertView.setOnClickListener(new OpenActivityClickListener(activity, new Intent(activity, LocalSettingsActivity.class), -1));
		}
		return convertView;
	}
}
