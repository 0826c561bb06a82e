/*
 * Click handler for one label in the gallery's choice list; it marks the tapped ActionItem as the
 * gallery view's selected item and then refreshes the gallery view.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.CListGalleryView;

final class GalleryChoiceClickListener implements View.OnClickListener
{
  private ActionItem item;
  private GalleryChoiceAdapter adapter;

  GalleryChoiceClickListener(GalleryChoiceAdapter galleryChoiceAdapter, ActionItem actionItem)
  {
    adapter = galleryChoiceAdapter;
    item = actionItem;
  }

  public final void onClick(View view) {
    CListGalleryView.setSelectedItem(adapter.galleryView,item);

    CListGalleryView.refresh(adapter.galleryView);
  }
}
