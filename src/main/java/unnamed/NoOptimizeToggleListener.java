/*
 * Menu handler that switches the NoOptimize setting between 0 and 1 in the htmlshow preferences,
 * relabels the item and reloads the content on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class NoOptimizeToggleListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public NoOptimizeToggleListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences preferences = ContentShowView.getActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // Adding one and taking the remainder by 2 alternates the value: a missing value reads as
        // 0 and becomes 1, and 1 becomes 0.
        int nightMode = (preferences.getInt("NoOptimize", 0) + 1) % 2;
        editor.putInt("NoOptimize", nightMode);
        editor.commit();

        // With 0 stored the item offers contentpage_noOptimize, and with 1 stored it offers
        // contentpage_Optimize.
        item.setTitle(nightMode == 0 ? ContentShowView.getActivity(view).getString(R.string.contentpage_noOptimize) : ContentShowView.getActivity(view).getString(R.string.contentpage_Optimize));
        ContentShowView.setReloadMode(view, 1);
        new Thread(view.loadTask).start();
        return false;
    }
}
