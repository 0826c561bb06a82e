/*
 * Maps a dialog index to a step: an index below the action count starts that action. The next
 * index reloads the grid behind its loading dialog unless noRefresh is set, and any other index
 * does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.view.CListGridImgTxtView;

/**
 * Handles the grid's action dialog: the actions first, then (unless noRefresh) the entry that
 * loads the page again, then cancel.
 */
public final class ImgTxtItemMenuClickListener implements DialogInterface.OnClickListener {
    private CListGridImgTxtView gridView;
    private ActionCallback callback;
    private Context context;

    public ImgTxtItemMenuClickListener(CListGridImgTxtView gridView, ActionCallback callback, Context context, CharSequence[] choices) {
        this.gridView = gridView;
        this.callback = callback;
        this.context = context;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (which < callback.actions.size()) {
            ActionLauncher.startActionFromContext(context, callback.actions.get(which), null);
        } else if (which == callback.actions.size() && !callback.noRefresh) {
            CListGridImgTxtView.getLoadingDialog(gridView).show();
            new Thread(CListGridImgTxtView.getLoadTask(gridView)).start();
        }
    }
}
