/*
 * Binds a list of ActionItem entries to rows of the gallery view's choice list, reusing inflated
 * rows through a GalleryChoiceViewHolder kept in the row's tag. Each row highlights the gallery's
 * top index, shows an icon for two action types, and gets a GalleryChoiceClickListener that
 * selects the item and refreshes the gallery.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.CListGalleryView;

import java.util.ArrayList;

 public final class GalleryChoiceAdapter extends BaseAdapter
{
	final CListGalleryView galleryView;
  /**
   * Untyped list; every entry is cast to ActionItem in getView, so another element type throws.
   */
  private ArrayList items;
  private LayoutInflater inflater;

  public GalleryChoiceAdapter(CListGalleryView listGalleryView, ArrayList list)
  {
    super();
    galleryView = listGalleryView;
    this.items = list;
    // Built from the gallery view's activity, so that activity must exist before the adapter does.
    this.inflater = ((LayoutInflater)CListGalleryView.getActivity(listGalleryView).getSystemService("layout_inflater"));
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
    // The position serves as the id, so an id changes whenever list order does.
    return position;
  }

  public final View getView(int position, View view, ViewGroup viewGroup) { ActionItem actionItem = (ActionItem)this.items.get(position);

    // For a null entry the recycled view is handed back unchanged, and that can be null.
    if (actionItem == null)
      return view;
    GalleryChoiceViewHolder holder;
    // Rows lacking a tag are inflated afresh, since the holder is only reachable through the tag.
    if ((view != null) && (view.getTag() != null)) {
      holder = (GalleryChoiceViewHolder)view.getTag();
    }
    else {
      holder = new GalleryChoiceViewHolder(this);
      view = this.inflater.inflate(R.layout.item_category_choice, null);
      holder.label = ((TextView)view.findViewById(R.id.txtName));
      holder.icon = ((ImageView)view.findViewById(R.id.imgTip));
      view.setTag(holder);
    }
    // Both colours are applied on every bind so a recycled row drops any highlight left from the
    // position it showed before.
    if (CListGalleryView.getTopIndex(galleryView) == position)
      holder.label.setTextColor(galleryView.getResources().getColor(R.color.action_blue));
    else {
      holder.label.setTextColor(galleryView.getResources().getColor(R.color.in_app_info));
    }

    // Types 10 and 11 have an icon; any other type shows none.
    if (actionItem.actionType == 10)
      holder.icon.setImageResource(R.drawable.icon_orange_right);
    else if (actionItem.actionType == 11) {
      holder.icon.setImageResource(R.drawable.icon_green_down);
    } else {
      // Without this, a reused row could keep the icon of its previous item.
      holder.icon.setImageDrawable(null);
    }

    holder.label.setText(actionItem.title);
    // The listener is rebuilt per bind so the label always acts on the item now at this position;
    // clicks land on the label only.
    holder.label.setOnClickListener(new GalleryChoiceClickListener(this,actionItem));
    return view;
  }
}
