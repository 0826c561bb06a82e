/*
 * Linear layout that inflates listblock_layout into itself and exposes its listView2 child as a
 * public MyListView for callers to configure.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;
import cn.raldevex.maimaibao.client1557291.component.MyListView;

public final class ListBlock extends LinearLayout {

    public MyListView listView;

    public ListBlock(ModulePageLayout layout, Context context) {

        super(context);
        inflate(context, R.layout.listblock_layout, this);
        listView = (MyListView) findViewById(R.id.listView2);

    }

}
