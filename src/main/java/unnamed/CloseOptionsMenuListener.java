/*
 * Menu item handler that only closes the hosting activity's options menu. It returns false, so the
 * click is not consumed and other handling of the item can still run.
 */
package unnamed;

import android.view.MenuItem;

import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class CloseOptionsMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public CloseOptionsMenuListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ContentShowView.getActivity(view).closeOptionsMenu();
        return false;
    }
}
