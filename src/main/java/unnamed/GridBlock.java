/*
 * Linear layout that inflates gridblock_layout into itself and exposes its gridView1 child as a
 * public MyGridView for callers to configure.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;
import cn.raldevex.maimaibao.client1557291.component.MyGridView;

public final class GridBlock extends LinearLayout {

    public MyGridView gridView;

    public GridBlock(ModulePageLayout layout, Context context) {

        super(context);
        inflate(context, R.layout.gridblock_layout, this);
        gridView = (MyGridView) findViewById(R.id.gridView1);

    }
}
