/*
 * Opens the text size dialog from the menu. The saved txtSize style id picks the preselected
 * entry, the three labelled choices go to TextSizeChoiceListener, and the shown dialog is stored
 * on the content view.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Package-visible so TextSizeChoiceListener can reach the content view through its parent.
     */
    final ContentShowView view;

    public TextSizeMenuListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences preferences = ContentShowView.getActivity(view).getSharedPreferences("htmlshow",
                Context.MODE_PRIVATE);
        // A missing value reads as the small style, so the first opening preselects index 0.
        int txtSize = preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
        // Any id other than small or medium, large included, preselects index 2. This matches how
        // the choice listener maps indices back to ids.
        int selected = 2;
        if (txtSize == android.R.style.TextAppearance_Small) {
            selected = 0;
        } else if (txtSize == android.R.style.TextAppearance_Medium) {
            selected = 1;
        }

        ContentShowView.setTextSizeDialog(view, new AlertDialog.Builder(ContentShowView.getActivity(view))
                .setIcon(R.drawable.app_icon)
                .setTitle(R.string.content_textsize_title)
                .setSingleChoiceItems(new CharSequence[] { ContentShowView.getActivity(view).getString(R.string.contentpage_textsize_small),
                        ContentShowView.getActivity(view).getString(R.string.contentpage_textsize_medium), ContentShowView.getActivity(view).getString(R.string.contentpage_textsize_large) }, selected, new TextSizeChoiceListener(this)).show());
        return false;
    }
}
