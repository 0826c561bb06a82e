/*
 * Linear layout that inflates a layout resource looked up by name through FileNames.getLayoutId,
 * then sizes the inflated content to the screen width and five eighths of it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;

public final class ContentBlock extends LinearLayout {

    public View contentView;

    public ContentBlock(ModulePageLayout layout, Context context, String string) {
        super(context);

        contentView = View.inflate(context, FileNames.getLayoutId(context, string), this);
        // For a 1080-pixel screen width this gives 1080 by 1080*5/8 = 675 pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ModulePageLayout.getScreenWidth(layout), ModulePageLayout.getScreenWidth(layout) * 5 / 8);

        contentView.setLayoutParams(params);
    }
}
