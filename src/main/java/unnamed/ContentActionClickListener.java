/*
 * Click handler that delegates to the content view's toggleMode and keeps no state of its own
 * beyond that view.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class ContentActionClickListener implements View.OnClickListener {
    private ContentShowView view;

    public ContentActionClickListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.toggleMode();
    }
}
