/*
 * Feeds the gallery view's image entries into a Gallery as ImageViews of the gallery's item size.
 * Each bind asks the activity's image loader for a URL resized to that width and height, with the
 * activity's default image as fallback, and attaches a GalleryImageClickListener that reloads the
 * gallery for the tapped entry.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter
{
  final CListGalleryView galleryView;
  ArrayList items;
  private BaseActivity activity;

  GalleryImageAdapter(CListGalleryView listGalleryView, BaseActivity baseActivity)
  {
    super();
    galleryView = listGalleryView;
    items = CListGalleryView.getGridItems(listGalleryView);
    activity = baseActivity;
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

  public final View getView(int position, View view, ViewGroup viewGroup) {
    ImageEntry imageEntry;
    ImageView imageView;
    if (view == null) {
      imageEntry = (ImageEntry)items.get(position);
      // A null entry returns null only on this path, before any view exists.
      if (imageEntry == null)
        return null;
      imageView = new ImageView(activity);
      // Each cell takes the gallery's item width and height; the URL below asks for the same size.
      imageView.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getItemWidth(galleryView), CListGalleryView.getItemHeight(galleryView)));
      imageView.setAdjustViewBounds(false);
      // CENTER does not rescale the bitmap, so the image is requested at the cell size instead.
      imageView.setScaleType(ImageView.ScaleType.CENTER);
    }
    else {
      imageView = (ImageView)view;
    }
    
    // Read again here because the recycled-view branch skips the first read.
    imageEntry = (ImageEntry)items.get(position);
    
    activity.imageLoader.loadImage(activity, ContentHelper.buildResizedImageUrl(this.activity, imageEntry.imageUrl, CListGalleryView.getItemWidth(galleryView), CListGalleryView.getItemHeight(galleryView)), imageView, this.activity.defaultImage, 0, 0, null, 0);
    imageView.setClickable(true);
    // A new listener per bind ties the recycled view to the entry now at this position.
    imageView.setOnClickListener(new GalleryImageClickListener(this, imageEntry));
    return imageView;
  }
}
