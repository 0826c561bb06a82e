/*
 * Clears the loading flag and dismisses the dialog before anything else, so even a refused page
 * ends the wait. A page counts as first when the view reloads or holds no pictures yet. Only then
 * are the top items split out and a new GalleryImageAdapter bound; later pages just notify the
 * adapter already bound.
 */
package unnamed;

import android.widget.ArrayAdapter;

import cn.raldevex.maimaibao.client1557291.view.CListGalleryView;

import java.util.ArrayList;

/**
 * Shows a loaded page of CListGalleryView on the UI thread: a refused page shows the server's
 * message; a good one adds its pictures to the gallery (replacing them on a reload) and lists
 * its categories by name.
 */
public final class GalleryPostLoadTask implements Runnable {
    private CListGalleryView galleryView;
    private ContentListResult page;

    public GalleryPostLoadTask(CListGalleryView galleryView, ContentListResult page) {
        this.galleryView = galleryView;
        this.page = page;
    }

    public final void run() {
        CListGalleryView.setLoading(galleryView, false);
        CListGalleryView.getLoadingDialog(galleryView).dismiss();
        if (!page.actionData.success) {
            ActionLauncher.showMessage(CListGalleryView.getActivity(galleryView), page.actionData.message, page.actionData);
            return;
        }
        CListGalleryView.setResult(galleryView, page);
        CListGalleryView.setPages(galleryView, page.pageInfo.pageIndex, page.pageInfo.pageCount);
        ArrayList pictures = CListGalleryView.getGridItems(galleryView);
        // Taken before setReload(false) below resets the flag. For example, a reload while holding
        // 20 pictures gives true, a plain next page with 20 held gives false, and the very first
        // page with 0 held gives true.
        boolean first = CListGalleryView.isReload(galleryView) || pictures.size() == 0;
        if (CListGalleryView.isReload(galleryView)) {
            pictures.clear();
            CListGalleryView.getCategories(galleryView).clear();
            CListGalleryView.setReload(galleryView, false);
        }
        if (first) {
            galleryView.splitTopItems(page.topItems);
        }
        pictures.addAll(page.imageEntries);
        CListGalleryView.getCategories(galleryView).addAll(page.categories);
        if (first) {
            // The else branch casts the gallery's current adapter, so it expects the one bound on
            // the first page to still be a GalleryImageAdapter.
            CListGalleryView.getGallery(galleryView).setAdapter(new GalleryImageAdapter(galleryView, CListGalleryView.getActivity(galleryView)));
        } else {
            ((GalleryImageAdapter) CListGalleryView.getGallery(galleryView).getAdapter()).notifyDataSetChanged();
        }
        // Rebuilt from every category held, not just this page's, so names from earlier pages stay
        // listed.
        ArrayList names = new ArrayList();
        for (Object category : CListGalleryView.getCategories(galleryView)) {
            names.add(((Category) category).name);
        }
        CListGalleryView.getCategoryList(galleryView).setAdapter(new ArrayAdapter(CListGalleryView.getActivity(galleryView), android.R.layout.simple_list_item_1, names));
        CListGalleryView.getActivity(galleryView).onPageLoaded(page);
    }
}
