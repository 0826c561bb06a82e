/*
 * Back button for the content view. It steps back through the view's history while more than one
 * entry is kept, and it closes the hosting activity once only the current page remains.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener {
    private ContentShowView view;

    public BackClickListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (ContentShowView.getHistory(view).size() > 1) {
            view.goBack();
        } else {
            ContentShowView.getActivity(view).finish();
        }
    }
}
