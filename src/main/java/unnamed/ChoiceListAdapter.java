/*
 * Binds a list of ActionItem entries to rows of a category choice list, reusing inflated rows
 * through a ChoiceViewHolder kept in each row's tag. Each row marks the grid view's top index in a
 * highlight colour, shows an icon for two action types, and gets a ChoiceItemClickListener that
 * sets the grid view's category and refreshes it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.CListGridView;

import java.util.ArrayList;

 public final class ChoiceListAdapter extends BaseAdapter
{
	final CListGridView gridView;
  /**
   * Untyped list; getView casts each entry to ActionItem, so any other element type throws there.
   */
  private ArrayList items;
  private LayoutInflater inflater;

  public ChoiceListAdapter(CListGridView listGridView, ArrayList list)
  {
    super();
    gridView = listGridView;
    this.items = list;
    // The inflater comes from the grid view's activity, which must already be available when the
    // adapter is built.
    this.inflater = ((LayoutInflater)CListGridView.getActivity(listGridView).getSystemService("layout_inflater"));
  }

  public final int getCount() {
    return this.items.size();
  }
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    // The position doubles as the id, so ids follow list order.
    return position;
  }

  public final View getView(int position, View view, ViewGroup viewGroup) { ActionItem actionItem = (ActionItem)this.items.get(position);

    // A null entry returns the recycled view as it is, which may itself be null.
    if (actionItem == null)
      return view;
    ChoiceViewHolder holder;
    // A recycled row without a tag is inflated again, because the holder can only be recovered
    // from the tag.
    if ((view != null) && (view.getTag() != null)) {
      holder = (ChoiceViewHolder)view.getTag();
    }
    else {
      holder = new ChoiceViewHolder(this);
      view = this.inflater.inflate(R.layout.item_category_choice, null);
      holder.label = ((TextView)view.findViewById(R.id.txtName));
      holder.icon = ((ImageView)view.findViewById(R.id.imgTip));
      view.setTag(holder);
    }
    // The colour is set on every bind, not only for new rows, because a recycled row may still
    // carry the highlight from another position.
    if (CListGridView.getTopIndex(gridView) == position)
      holder.label.setTextColor(gridView.getResources().getColor(R.color.action_blue));
    else {
      holder.label.setTextColor(gridView.getResources().getColor(R.color.in_app_info));
    }

    // Types 10 and 11 have an icon; any other type shows none.
    if (actionItem.actionType == 10)
      holder.icon.setImageResource(R.drawable.icon_orange_right);
    else if (actionItem.actionType == 11) {
      holder.icon.setImageResource(R.drawable.icon_green_down);
    } else {
      // Clearing the drawable keeps a reused row from showing the icon of the item it held before.
      holder.icon.setImageDrawable(null);
    }

    holder.label.setText(actionItem.title);
    // A new listener on each bind ties the label to this position's item; only the label, not the
    // whole row, takes the click.
    holder.label.setOnClickListener(new ChoiceItemClickListener(this,actionItem));
    return view;
  }
}
