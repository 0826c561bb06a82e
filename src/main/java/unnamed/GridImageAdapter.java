/*
 * Shows the grid view's Category items as square MyGridImageView cells one column width on each
 * side. Each bind loads the category image resized to that square and attaches a
 * GridImageClickListener that launches the category's default action. GridRefreshTask builds this
 * adapter on page 1 and later swaps its items and notifies it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.component.MyGridImageView;
import cn.raldevex.maimaibao.client1557291.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter
{
  /**
   * Package-visible so GridRefreshTask can repoint it at the grid view's item list on later pages.
   */
  ArrayList items;
  /**
   * Package-visible so GridImageClickListener can launch actions from this activity.
   */
  BaseActivity activity;
  private CListGridView gridView ;

  GridImageAdapter(CListGridView gridView,BaseActivity baseActivity)
  {
	this.gridView = gridView;
    items = CListGridView.getItems(gridView);
    activity = baseActivity;
  }

  public final int getCount() {
    return items.size();
  }

  public final Object getItem(int position) {
    return items.get(position);
  }

  public final long getItemId(int position) {
    return position; }

  public final View getView(int position, View view, ViewGroup viewGroup) {
    Category item = (Category)items.get(position);
    MyGridImageView imageView;
    if (view == null) {
      // A null item returns null only when there is no recycled view to reuse.
      if (item == null)
        return null;
      imageView = new MyGridImageView(activity,true);
      // Both width and height use the column width, so every cell is square.
      imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getColumnWidth(gridView),CListGridView.getColumnWidth(gridView)));
      imageView.setAdjustViewBounds(false);
    }
    else {
      imageView = (MyGridImageView)view;
    }
    // The URL asks for an image at the same square size as the cell.
    activity.imageLoader.loadImage(activity, ContentHelper.buildResizedImageUrl(activity, item.imageUrl, CListGridView.getColumnWidth(gridView), CListGridView.getColumnWidth(gridView)), imageView, activity.defaultImage, 0, 0, null, 0);
    imageView.setClickable(true);
    // A new listener per bind ties a recycled cell to its current category.
    imageView.setOnClickListener(new GridImageClickListener(this,item));
    return imageView;
  }
}
