/*
 * Turns the items of a CListFullView into list rows. Each row is coloured by index parity and
 * highlighted while pressed. A TextRow becomes a row that loads the next page when tapped. Any
 * other ImageEntry shows its image, title and an action button, and tapping it drills into that
 * entry's children. The click handling sits in listener classes that keep this adapter and read
 * its list and activity fields.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.CListFullView;

import java.util.ArrayList;

public final class FullListAdapter extends BaseAdapter
{
	/**
	 * Read from the view once, in the constructor. Listeners that change the view's items build a
	 * new adapter rather than notifying this one.
	 */
	ArrayList items;
	final CListFullView list;
	BaseActivity activity;
	private LayoutInflater inflater;
	private int layoutId = R.layout.clist_full_item;

	FullListAdapter(CListFullView list,
			BaseActivity activity)
	{
		this.list = list;
		items = CListFullView.getItems(list);
		this.activity = activity;
		inflater = ((LayoutInflater) activity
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

	/**
	 * A recycled convertView is reused as is. Otherwise the row is inflated without being attached
	 * to the parent.
	 */
	public final View getView(int position, View convertView,
			ViewGroup parent)
	{
		View localView = convertView;
		if (convertView == null)
			localView = inflater.inflate(layoutId, parent,
					false);
		ImageEntry localImageEntry = (ImageEntry) items.get(position);
		if (localImageEntry != null)
		{
			// Odd positions get list_row_odd and even positions get list_row_even.
			// ItemRowTouchListener restores the same colour after a press.
			if (position % 2 == 1)
				localView.setBackgroundColor(localView.getResources().getColor(
						R.color.list_row_odd));
			else
				localView.setBackgroundColor(localView.getResources().getColor(
						R.color.list_row_even));
			localView.setOnTouchListener(new ItemRowTouchListener(this, position));
			if ((localImageEntry instanceof TextRow))
			{
				// While more items are loading, the text row's views and click handler are left as
				// they are.
				if (!CListFullView.isLoadingMore(list))
				{
					TextView localTextView = (TextView) localView
							.findViewById(R.id.row_title);
					localTextView.setVisibility(0);
					localTextView.setText(Html.fromHtml(localImageEntry.title));
					localView.findViewById(R.id.row_info)
							.setVisibility(8);
					localView.findViewById(R.id.row_extra)
							.setVisibility(8);
					localView.setOnClickListener(new ItemRefreshListener(this));
				}
			}
			else
			{
				localView.setClickable(true);
				// Tapping the row body opens the entry's children, while the action button runs
				// its actions.
				localView.setOnClickListener(new ItemSelectListener(this,
						localImageEntry));
				localView.findViewById(R.id.row_progress)
						.setVisibility(8);
				// Image loading is skipped when imageUrl equals "".
				if (!localImageEntry.imageUrl.equals(""))
				{
					ImageView localImageView = (ImageView) localView
							.findViewById(R.id.row_image);
					activity.imageLoader.loadImage(activity,
							localImageEntry.imageUrl, localImageView,
							activity.defaultImage, 0, 0, null, 0);
				}
				TextView localTextView = (TextView) localView
						.findViewById(R.id.row_title);
				localTextView.setVisibility(0);
				localTextView.setText(Html.fromHtml(localImageEntry.title));
				localView.findViewById(R.id.row_info)
						.setVisibility(8);
				Button localButton = (Button) localView
						.findViewById(R.id.row_action);
				// More than one action shows ">>" and opens a chooser. Exactly one action shows
				// that action's title and runs it directly. With no actions the button is hidden
				// (8 is GONE).
				if (localImageEntry.actions.size() > 1)
				{
					localButton.setVisibility(0);
					localButton.setText(">>");
					localButton.setOnClickListener(new ActionsButtonListener(
							this, localImageEntry));
				}
				else if (localImageEntry.actions.size() == 1)
				{
					localButton.setVisibility(0);
					localButton.setText(((ActionItem) localImageEntry.actions
							.get(0)).title);
					localButton
							.setOnClickListener(new ActionButtonListener(
									this, localImageEntry));
				} else {
					localButton.setVisibility(8);
				}
			}
		}
		return localView;
	}
}
