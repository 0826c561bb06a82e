/*
 * Linear layout that inflates frameimgblock_layout into itself and keeps its frame_img child as
 * the public frameImage for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.FrameImageView;
import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;

public final class FrameImageBlock2 extends LinearLayout {

    public FrameImageView frameImage;

    public FrameImageBlock2(ModulePageLayout layout, Context context) {

        super(context);
        inflate(context, R.layout.frameimgblock_layout, this);
        // The cast assumes that frame_img in the inflated layout is a FrameImageView.
        frameImage = (FrameImageView) findViewById(R.id.frame_img);
    }
}
