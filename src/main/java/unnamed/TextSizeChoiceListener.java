/*
 * Applies a pick from the text size dialog. It maps the index to a platform TextAppearance style
 * id, saves the id as txtSize in the htmlshow preferences, reloads the view's stored HTML into its
 * web view, and hides the menu.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
    private TextSizeMenuListener parent;

    TextSizeChoiceListener(TextSizeMenuListener menuListener) {
        parent = menuListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int textSize;
        // Index 0 is small, 1 is medium, and any other index is large. TextSizeMenuListener reads
        // these same ids back to choose the preselected entry.
        switch (which) {
        case 0:
            textSize = android.R.style.TextAppearance_Small;
            break;
        case 1:
            textSize = android.R.style.TextAppearance_Medium;
            break;
        default:
            textSize = android.R.style.TextAppearance_Large;
        }
        SharedPreferences.Editor editor = ContentShowView.getActivity(parent.view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE)
                .edit();
        editor.putInt("txtSize", textSize);
        editor.commit();
        ContentShowView.getWebView(parent.view).getSettings().setBlockNetworkImage(true);
        // Loading from the stored content string instead of a URL draws the same page again
        // without fetching it.
        ContentShowView.getWebView(parent.view).loadDataWithBaseURL("", ContentShowView.getContent(parent.view), "text/html", "utf-8", "");
        parent.view.hideMenu();
    }
}
