package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.view.WeiboDetailPageView;

/**
 * Status dialog of the post page: the first rows run the status actions, the row after them
 * (unless noRefresh) loads the post again, the last row cancels.
 */
public final class DialogItemListener implements DialogInterface.OnClickListener {
    private WeiboDetailPageView view;
    private ActionCallback callback;
    private Context context;

    public DialogItemListener(WeiboDetailPageView view, ActionCallback callback, Context context, CharSequence[] items) {
        this.view = view;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Example: with 2 status actions, rows 0 and 1 run them, row 2 reloads unless noRefresh,
        // and any later row does nothing here.
        if (which < callback.actions.size()) {
            ActionLauncher.startActionFromContext(context, callback.actions.get(which), null);
        } else if (which == callback.actions.size() && !callback.noRefresh) {
            WeiboDetailPageView.getLoadingDialog(view).show();
            new Thread(WeiboDetailPageView.getLoadTask(view)).start();
        }
    }
}
