/*
 * Menu handler that opens the content view's current URL in another app through an ACTION_VIEW
 * intent, and does nothing when the view has no URL.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class OpenInBrowserListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public OpenInBrowserListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (ContentShowView.getUrl(view) != null) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(ContentShowView.getUrl(view)));
            ContentShowView.getActivity(view).startActivity(intent);
        }
        // Returning false leaves the click unconsumed for further menu handling.
        return false;
    }
}
