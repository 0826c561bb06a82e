/*
 * Banner layout that inflates module_banner_layout and keeps its MyGallery. It shows the
 * galleryIndicator_point PointPageView while hiding the galleryIndicator layout, and moves the
 * dots through selectPage. autoFlip, starting true, is the scroll direction that
 * PagedAutoScrollTask reads and flips.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;
import cn.raldevex.maimaibao.client1557291.component.MyGallery;
import cn.raldevex.maimaibao.client1557291.component.PointPageView;

public final class PagedGalleryBanner extends LinearLayout {

    boolean autoFlip = true;

    public MyGallery gallery;

    private RelativeLayout indicatorLayout;

    public PointPageView pointView;

    public PagedGalleryBanner(ModulePageLayout layout, Context context) {

        super(context);
        inflate(context, R.layout.module_banner_layout, this);
        gallery = (MyGallery) findViewById(R.id.galleryContent);
        indicatorLayout = (RelativeLayout) findViewById(R.id.galleryIndicator);
        pointView = (PointPageView) findViewById(R.id.galleryIndicator_point);
        pointView.setVisibility(View.VISIBLE);
        indicatorLayout.setVisibility(View.GONE);
        gallery.setSpacing(-1);
    }

    /**
     * GallerySelectionListener calls this with the gallery position, which is passed straight to
     * the indicator as its page index.
     */
    public final void selectPage(int index) {
        pointView.setPageIndex(index);
    }

}
