/*
 * Adapts a shared list of Category and ImageEntry objects to grid cells and handles taps on them.
 * getView reuses a cell's holder through its tag and sizes the icon to the view's image size when
 * the cell is inflated. It then loads a resized image through the activity's image loader. A tap
 * either restarts paging of the view under a new category id on a worker thread, or launches one
 * of the category's actions.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.CListGridImgTxtView;

import java.util.ArrayList;

/**
 * Cells of CListGridImgTxtView: a square image (the view's image size) over a title and a
 * subtitle, for categories or entries. A category cell starts its default action; an entry cell
 * opens that entry as the category and reloads from page one.
 */
public final class GridListOwner extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * Anything here that is not a Category is cast to ImageEntry in getView, so the list must hold
     * only those two types.
     */
    ArrayList items;
    private CListGridImgTxtView gridView;

    public GridListOwner(CListGridImgTxtView gridView, ArrayList items) {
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
        BaseActivity activity = CListGridImgTxtView.getActivity(gridView);
        int size = CListGridImgTxtView.getImageSize(gridView);
        ImgTxtCellHolder holder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.clist_grid_img_txt_item, parent, false);
            holder = new ImgTxtCellHolder(this, (byte) 0);
            holder.iconView = (ImageView) view.findViewById(R.id.img_txt_icon);
            holder.titleView = (TextView) view.findViewById(R.id.img_txt_title);
            holder.subtitleView = (TextView) view.findViewById(R.id.img_txt_subtitle);
            // Set only at inflation; recycled cells keep these sizes.
            holder.iconView.getLayoutParams().width = size;
            holder.iconView.getLayoutParams().height = size;
            view.setTag(holder);
        } else {
            holder = (ImgTxtCellHolder) view.getTag();
        }
        Object item = items.get(position);
        String imageUrl = item instanceof Category ? ((Category) item).imageUrl : ((ImageEntry) item).imageUrl;
        holder.titleView.setText(Html.fromHtml(item instanceof Category ? ((Category) item).name : ((ImageEntry) item).title));
        String subtitle = item instanceof Category ? ((Category) item).description : ((ImageEntry) item).description;
        holder.subtitleView.setText(Html.fromHtml(subtitle));
        // Set both ways on every bind because a recycled cell may carry the other state from its
        // previous item.
        holder.subtitleView.setVisibility(subtitle.equals("") ? View.GONE : View.VISIBLE);
        // Asks for a size-by-size image, the same square the icon view was given.
        activity.imageLoader.loadImage(activity, ContentHelper.buildResizedImageUrl(activity, imageUrl, size, size), holder.iconView, activity.defaultImage, 0, 0, null, 0);
        return view;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Object item = items.get(position);
        if (item instanceof ImageEntry) {
            // Tapping an entry drills into it. The page index goes back to 1, the entry's id
            // becomes the shared request's categoryId, and more pages are assumed. The load task
            // then runs on a new thread behind the loading dialog.
            CListGridImgTxtView.resetPageIndex(gridView, 1);
            CListGridImgTxtView.getCategory(gridView).categoryId = ((ImageEntry) item).id;
            CListGridImgTxtView.setHasMore(gridView, true);
            CListGridImgTxtView.getLoadingDialog(gridView).show();
            new Thread(CListGridImgTxtView.getLoadTask(gridView)).start();
            return;
        }
        ArrayList actions = ((Category) item).actions;
        // Picks the first action marked default, else the first one. For example, [A, B(default),
        // C] launches B, and [A, C] launches A. A category with null or no actions does nothing.
        if (actions != null && actions.size() > 0) {
            ActionItem action = (ActionItem) actions.get(0);
            for (int i = 0; i < actions.size(); i++) {
                if (((ActionItem) actions.get(i)).isDefault) {
                    action = (ActionItem) actions.get(i);
                    break;
                }
            }
            ActionLauncher.startAction(CListGridImgTxtView.getActivity(gridView), action, null);
        }
    }
}
