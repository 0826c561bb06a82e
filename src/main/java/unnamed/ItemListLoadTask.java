package unnamed;

import android.app.ProgressDialog;

import cn.raldevex.maimaibao.client1557291.BaseActivity;

/**
 * Loads the first page of an item opened without its page, off the UI thread; ItemListPostTask
 * shows the answer.
 */
public final class ItemListLoadTask implements Runnable {
    final BaseActivity activity;
    final ActionItem item;
    final ProgressDialog dialog;

    public ItemListLoadTask(BaseActivity activity, ActionItem item, ProgressDialog dialog) {
        this.activity = activity;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            // Page 1, not refreshing. Any exception, from the fetch or from reading its result, is
            // posted with a null page.
            ContentListResult page = ContentHelper.fetchContentList(activity, item, "", 1, 0, false);
            // The refusal message is passed on success too; ItemListPostTask ignores it then.
            activity.runOnUiThread(new ItemListPostTask(this, page, page.actionData.message));
        } catch (Exception e) {
            activity.runOnUiThread(new ItemListPostTask(this, null, e.getMessage()));
        }
    }
}
