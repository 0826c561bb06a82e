/*
 * Each cell shows an ActionItem of items as a label with an icon chosen by its actionType. The
 * label, not the whole cell, takes the click and carries its item as the tag. A click hands that
 * item to CListView.setCategory and then refreshes the list. Highlighting compares each position
 * with CListView's top index.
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
import cn.raldevex.maimaibao.client1557291.view.CListView;

import java.util.ArrayList;

/**
 * Tab bar of CListView: the tab at the top index is highlighted; tapping a label switches the
 * list to that tab's action and reloads it.
 */
public final class CategoryGridAdapter extends BaseAdapter implements View.OnClickListener {
    private CListView listView;
    private BaseActivity activity;
    private ArrayList items;

    public CategoryGridAdapter(CListView listView, BaseActivity activity, ArrayList items) {
        this.listView = listView;
        this.activity = activity;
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
            // A recycled view is reused as it is, so the color, icon, text, tag and listener are
            // all reset below on every call.
            view = LayoutInflater.from(activity).inflate(R.layout.item_category_choice, null);
        }
        TextView label = (TextView) view.findViewById(R.id.txtName);
        ImageView icon = (ImageView) view.findViewById(R.id.imgTip);
        // For example, with a top index of 2, the third label is drawn in action_blue and every
        // other label in in_app_info.
        label.setTextColor(activity.getResources().getColor(CListView.getTopIndex(listView) == position ? R.color.action_blue : R.color.in_app_info));
        if (item.actionType == 10) {
            icon.setImageResource(R.drawable.icon_orange_right);
        } else if (item.actionType == 11) {
            icon.setImageResource(R.drawable.icon_green_down);
        } else {
            // Clearing the image for any other actionType keeps a recycled view from showing the
            // previous item's icon.
            icon.setImageDrawable(null);
        }
        label.setText(item.title);
        label.setTag(item);
        label.setOnClickListener(this);
        return view;
    }

    public final void onClick(View label) {
        // The category is set before the refresh, so the reload uses the tapped tab's action.
        CListView.setCategory(listView, (ActionItem) label.getTag());
        CListView.refresh(listView, activity);
    }
}
