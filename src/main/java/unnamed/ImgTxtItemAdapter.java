/*
 * Binds each ActionItem to an item_category_choice row: the label's colour marks whether its
 * position equals the grid's top index, the icon depends on the action type, and the item is kept
 * as the label's tag. The adapter is its own click listener, and the tag lets onClick hand the
 * tapped item to the grid.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.CListGridImgTxtView;

import java.util.ArrayList;

/**
 * Tab bar of CListGridImgTxtView: the tab at the top index is highlighted; tapping a label
 * switches the grid to that tab's action and reloads it.
 */
public final class ImgTxtItemAdapter extends BaseAdapter implements View.OnClickListener {
    private CListGridImgTxtView gridView;
    private ArrayList items;

    public ImgTxtItemAdapter(CListGridImgTxtView gridView, ArrayList items) {
        this.gridView = gridView;
        this.items = items;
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

    public final View getView(int position, View view, ViewGroup parent) {
        ActionItem item = (ActionItem) items.get(position);
        if (view == null) {
            // Rows are inflated once and then recycled, so every view below is set on each call,
            // including a null icon, so no old state remains.
            view = LayoutInflater.from(gridView.getContext()).inflate(R.layout.item_category_choice, null);
        }
        TextView label = (TextView) view.findViewById(R.id.txtName);
        ImageView icon = (ImageView) view.findViewById(R.id.imgTip);
        label.setTextColor(gridView.getResources().getColor(CListGridImgTxtView.getTopIndex(gridView) == position ? R.color.action_blue : R.color.in_app_info));
        if (item.actionType == 10) {
            icon.setImageResource(R.drawable.icon_orange_right);
        } else if (item.actionType == 11) {
            icon.setImageResource(R.drawable.icon_green_down);
        } else {
            icon.setImageDrawable(null);
        }
        label.setText(item.title);
        // The tag carries the item to onClick, since the shared listener cannot tell rows apart
        // otherwise.
        label.setTag(item);
        label.setOnClickListener(this);
        return view;
    }

    public final void onClick(View label) {
        // The category is set before refresh so that the reload uses the newly tapped action.
        CListGridImgTxtView.setCategory(gridView, (ActionItem) label.getTag());
        CListGridImgTxtView.refresh(gridView);
    }
}
