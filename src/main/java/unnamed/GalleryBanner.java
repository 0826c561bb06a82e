/*
 * Linear layout that inflates module_banner_layout, keeps its MyGallery as gallery and hides the
 * indicator area. The package-visible autoFlip flag, starting true, is the direction state that
 * AutoScrollTask reads and flips.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;
import cn.raldevex.maimaibao.client1557291.component.MyGallery;

public final class GalleryBanner extends LinearLayout {

    boolean autoFlip = true;

    public MyGallery gallery;

    private RelativeLayout indicatorLayout;

    public GalleryBanner(ModulePageLayout layout, Context context) {

        super(context);
        inflate(context, R.layout.module_banner_layout, this);
        gallery = (MyGallery) findViewById(R.id.galleryContent);
        indicatorLayout = (RelativeLayout) findViewById(R.id.galleryIndicator);
        indicatorLayout.setVisibility(View.GONE);
        // A spacing of -1 lets adjacent gallery items overlap by a pixel instead of leaving a gap.
        gallery.setSpacing(-1);
    }

}
