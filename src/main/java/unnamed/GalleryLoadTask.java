/*
 * Runs off the UI thread. It marks the view as loading, then fetches the view's current page of
 * its category, passing the item width as the picture size. The result is posted to the UI
 * handler. On any exception it dismisses the dialog, clears the loading flag, and posts a
 * LoadErrorPoster holding the load task and dialog.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListGalleryView;

/**
 * Worker-thread load of one page of CListGalleryView (pictures sized to the gallery);
 * GalleryPostLoadTask shows the answer on the UI thread.
 */
public final class GalleryLoadTask implements Runnable {
    private CListGalleryView galleryView;

    public GalleryLoadTask(CListGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    public final void run() {
        // Set before the fetch; both GalleryPostLoadTask and the catch below clear it again.
        CListGalleryView.setLoading(galleryView, true);
        try {
            ContentListResult page = ContentHelper.fetchContentList(CListGalleryView.getActivity(galleryView), CListGalleryView.getCategory(galleryView), "", CListGalleryView.getPage(galleryView), CListGalleryView.getItemWidth(galleryView), CListGalleryView.isReload(galleryView));
            CListGalleryView.getUiHandler(galleryView).post(new GalleryPostLoadTask(galleryView, page));
        } catch (Exception e) {
            CListGalleryView.getLoadingDialog(galleryView).dismiss();
            CListGalleryView.setLoading(galleryView, false);
            CListGalleryView.getUiHandler(galleryView).post(new LoadErrorPoster(CListGalleryView.getActivity(galleryView), e, CListGalleryView.getLoadTask(galleryView), CListGalleryView.getLoadingDialog(galleryView)));
        }
    }
}
