/*
 * Click handler that passes the click to the content view's refresh method and keeps no state
 * beyond that view.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class ContentRefreshClickListener implements View.OnClickListener {
    private ContentShowView view;

    public ContentRefreshClickListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.refresh();

    }
}
