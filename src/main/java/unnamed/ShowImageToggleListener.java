/*
 * Menu handler that switches the ShowImg setting between 0 and 1 in the htmlshow preferences,
 * relabels the item and reloads the content on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class ShowImageToggleListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public ShowImageToggleListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences preferences = ContentShowView.getActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // A missing value reads as 1, so the first click stores 0, and later clicks alternate
        // between 0 and 1.
        int showImg = (preferences.getInt("ShowImg", 1) + 1) % 2;
        editor.putInt("ShowImg", showImg);
        editor.commit();

        // With 0 stored the item offers contentpage_show_image, and with 1 stored it offers
        // contentpage_close_image.
        item.setTitle(showImg == 0 ? ContentShowView.getActivity(view).getString(R.string.contentpage_show_image) : ContentShowView.getActivity(view).getString(R.string.contentpage_close_image));
        ContentShowView.setReloadMode(view, 1);
        new Thread(view.loadTask).start();
        return false;
    }
}
