/*
 * Menu handler that flips the NightMode flag in the htmlshow preferences, relabels the item and
 * reloads the content on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class NightModeToggleListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public NightModeToggleListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences preferences = ContentShowView.getActivity(view).getSharedPreferences("htmlshow",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // A missing flag reads as false, so the first click turns night mode on.
        boolean nightMode = preferences.getBoolean("NightMode", false);
        editor.putBoolean("NightMode", !nightMode);
        editor.commit();

        // The label offers the opposite of the new state: once night mode is on, the item shows
        // the off text.
        item.setTitle(!nightMode ? ContentShowView.getActivity(view).getString(R.string.contentpage_nightmode_off) : ContentShowView.getActivity(view).getString(R.string.contentpage_nightmode_on));
        // Reload mode 1 is set before the thread starts, so the load task runs with it already in
        // place.
        ContentShowView.setReloadMode(view, 1);
        new Thread(view.loadTask).start();
        return false;
    }
}
