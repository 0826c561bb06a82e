/*
 * Turns CListFullView's category list into rows and keeps the row widgets in a ListItemHolder
 * stored in each view's tag. Every getView call sets the colour, the listeners and the widget
 * visibility again, because a recycled view may last have shown a different kind of row.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.CListFullView;

import java.util.ArrayList;

/**
 * Category rows of CListFullView (image, name, second line) in the row layout of FullListAdapter;
 * a tap starts the category's default action. A NamedCategory is the "more" row, clickable while
 * no load runs.
 */
public final class ListHolder extends BaseAdapter {
    final CListFullView list;
    final BaseActivity activity;
    private ArrayList items;

    public ListHolder(CListFullView list, BaseActivity activity) {
        this.list = list;
        this.activity = activity;
        // The count and the rows come from the list that getCategories returns at construction.
        this.items = CListFullView.getCategories(list);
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
        ListItemHolder holder;
        // A new row is inflated only when there is no recycled view to reuse.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.clist_full_item, parent, false);
            holder = new ListItemHolder(this, (byte) 0);
            holder.logo = (ImageView) view.findViewById(R.id.row_image);
            holder.label = (TextView) view.findViewById(R.id.row_title);
            holder.detail = (TextView) view.findViewById(R.id.row_info);
            view.setTag(holder);
        } else {
            holder = (ListItemHolder) view.getTag();
        }
        Category category = (Category) items.get(position);
        // Rows alternate by parity: positions 1 and 3 get the odd colour, and positions 0 and 2
        // get the even one.
        view.setBackgroundColor(activity.getResources().getColor(position % 2 == 1 ? R.color.list_row_odd : R.color.list_row_even));
        view.setOnTouchListener(new CategoryRowTouchListener(this, position));
        // The shared row layout has action, extra and progress widgets that these rows never use.
        view.findViewById(R.id.row_action).setVisibility(View.GONE);
        view.findViewById(R.id.row_extra).setVisibility(View.GONE);
        view.findViewById(R.id.row_progress).setVisibility(View.GONE);
        holder.label.setText(Html.fromHtml(category.name));
        // A more row hides the image and the second line; the normal path below sets both
        // visibilities again, so a recycled more view shows them once more.
        if (category instanceof NamedCategory) {
            holder.logo.setVisibility(View.GONE);
            holder.detail.setVisibility(View.GONE);
            // While more items are loading, the row has no click listener, so a tap cannot start a
            // second load; the next redraw sets a listener again.
            view.setOnClickListener(CListFullView.isLoadingMore(list) ? null : new FullViewRefreshListener(this));
            return view;
        }
        holder.detail.setText(Html.fromHtml(category.description));
        // An empty description hides the second line instead of leaving a blank gap.
        holder.detail.setVisibility(category.description.equals("") ? View.GONE : View.VISIBLE);
        holder.logo.setVisibility(category.imageUrl.equals("") ? View.GONE : View.VISIBLE);
        if (!category.imageUrl.equals("")) {
            // The default image is passed in and is used only for rows that have an image URL.
            activity.imageLoader.loadImage(activity, category.imageUrl, holder.logo, activity.defaultImage, 0, 0, null, 0);
        }
        view.setOnClickListener(new SelectFirstClickListener(this, category));
        return view;
    }
}
