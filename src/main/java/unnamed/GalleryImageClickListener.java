/*
 * Tapping a gallery image loads that entry's content. It resets paging to page 1, points the
 * gallery's category at the entry's id and flags a reload, then shows a fresh cancelable progress
 * dialog and starts the gallery's load task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.CListGalleryView;

final class GalleryImageClickListener implements View.OnClickListener
{
  private ImageEntry item;
  private GalleryImageAdapter adapter;

   GalleryImageClickListener(GalleryImageAdapter galleryImageAdapter, ImageEntry imageEntry)
  {
    adapter = galleryImageAdapter;
    item = imageEntry;
  }

  public final void onClick(View view)
  {
	  CListGalleryView.resetPageIndex(adapter.galleryView,1);
	  CListGalleryView.getCategory(adapter.galleryView).categoryId = item.id;
	  CListGalleryView.setReload(this.adapter.galleryView,true) ;
	  // A new ProgressDialog is built from the clicked view's context on each tap and stored on
	  // the gallery view, replacing any earlier one.
	  CListGalleryView.setLoadingDialog(adapter.galleryView, new ProgressDialog(view.getContext()));
	  // Style 0 is ProgressDialog.STYLE_SPINNER.
	  CListGalleryView.getLoadingDialog(adapter.galleryView).setProgressStyle(0);
	  CListGalleryView.getLoadingDialog(adapter.galleryView).setMessage(view.getContext().getString(R.string.app_loading));
	  // Cancelable by back and by touches outside, so the user can dismiss it while the load runs.
	  CListGalleryView.getLoadingDialog(adapter.galleryView).setCancelable(true);
	  CListGalleryView.getLoadingDialog(adapter.galleryView).setCanceledOnTouchOutside(true);
	  CListGalleryView.getLoadingDialog(adapter.galleryView).show();
    // The category and page changes above are made before the thread starts.
    new Thread(CListGalleryView.getLoadTask(adapter.galleryView)).start();
  }
}
