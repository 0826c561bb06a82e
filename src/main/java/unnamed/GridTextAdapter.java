/*
 * Shows the grid view's image entries as square MyGridImageView cells sized to the column width.
 * Each bind requests the image through buildImageUrl with the column width alone, unlike the
 * resized URL GridImageAdapter uses, and attaches a listener that reloads the grid for the tapped
 * entry. GridRefreshTask installs or updates it when a page returns image entries.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.component.MyGridImageView;
import cn.raldevex.maimaibao.client1557291.view.CListGridView;

import java.util.ArrayList;

public final class GridTextAdapter extends BaseAdapter
{
  final CListGridView gridView;
  /**
   * Package-visible so GridRefreshTask can point it at the grown list on later pages.
   */
  ArrayList items;
  private BaseActivity activity;

  GridTextAdapter(CListGridView listGridView, BaseActivity baseActivity)
  {
	    super();
	    gridView = listGridView;
	    items = CListGridView.getGridItems(listGridView);
	    this.activity = baseActivity;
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
    ImageEntry imageEntry;
    MyGridImageView imageView;
    if (view == null) {
      imageEntry = (ImageEntry)items.get(position);
      // A null entry yields null only while creating a view, before one exists.
      if (imageEntry == null)
        return null;
      imageView = new MyGridImageView(activity,true);
      // Width and height both take the column width, giving square cells.
      imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getColumnWidth(gridView), CListGridView.getColumnWidth(gridView)));
      imageView.setAdjustViewBounds(false);
      // CENTER shows the bitmap without rescaling it to the cell.
      imageView.setScaleType(ImageView.ScaleType.CENTER);
    }
    else {
      imageView = (MyGridImageView)view;
    }
    
    // Read again because the recycled-view branch never read it.
    imageEntry = (ImageEntry)items.get(position);
    
    this.activity.imageLoader.loadImage(activity, ContentHelper.buildImageUrl(this.activity, imageEntry.imageUrl, CListGridView.getColumnWidth(gridView)), imageView, this.activity.defaultImage, 0, 0, null, 0);
    imageView.setClickable(true);
    // A fresh listener per bind binds a recycled cell to its current entry.
    imageView.setOnClickListener(new GridTextClickListener(this, imageEntry));
    return imageView;
  }
}
