/*
 * Linear layout that inflates searchblock_layout and exposes its search_input EditText and
 * search_inputtip TextView; SearchClickHandler reads the query from searchInput.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;

public final class SearchBlock extends LinearLayout {

    public EditText searchInput;

    public TextView hintText;

    public SearchBlock(ModulePageLayout layout, Context context) {

        super(context);
        inflate(context, R.layout.searchblock_layout, this);
        searchInput = (EditText) findViewById(R.id.search_input);
        hintText = (TextView) findViewById(R.id.search_inputtip);

    }

}
