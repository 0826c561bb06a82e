package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.view.CListView;

/**
 * Handles the list's action dialog: the actions first, then (unless noRefresh) the entry that
 * loads the page again, then cancel.
 */
public final class ListItemMenuClickListener implements DialogInterface.OnClickListener {
    private CListView listView;
    private ActionCallback callback;
    private Context context;

    /**
     * choices is not kept; the index alone maps to an entry.
     */
    public ListItemMenuClickListener(CListView listView, ActionCallback callback, Context context, CharSequence[] choices) {
        this.listView = listView;
        this.callback = callback;
        this.context = context;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Indexes below actions.size() are actions. The next one reloads unless noRefresh. Any
        // higher index, such as cancel, does nothing.
        if (which < callback.actions.size()) {
            ActionLauncher.startActionFromContext(context, callback.actions.get(which), null);
        } else if (which == callback.actions.size() && !callback.noRefresh) {
            // The reload starts without showing a loading dialog.
            new Thread(CListView.getLoadTask(listView)).start();
        }
    }
}
