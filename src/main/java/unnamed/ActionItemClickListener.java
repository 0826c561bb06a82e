/*
 * Turns a pick in a list dialog into work. The first entries stand for the callback's actions, and
 * the entry right after them reloads the content view.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class ActionItemClickListener implements DialogInterface.OnClickListener {
    private ContentShowView view;
    private ActionCallback model;
    private Context context;
    private CharSequence[] items;

    public ActionItemClickListener(ContentShowView view1, ActionCallback model, Context context, CharSequence[] items) {
        view = view1;
        this.model = model;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dlg, int which) {
        // With three actions, indices 0 to 2 launch the matching action, and index 3 starts the
        // load task unless noRefresh is set.
        if (which < model.actions.size()) {
            ActionLauncher.startActionFromContext(context, model.actions.get(which), null);
        } else if (which == model.actions.size() && !model.noRefresh) {
            new Thread(view.loadTask).start();
        } else {
            CharSequence[] shownItems = items;
        }
    }
}
