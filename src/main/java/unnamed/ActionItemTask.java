package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Fetches one action by its id (/content/ZActionitem, an "actionitem:<id>" link) and starts it; a
 * failure is shown as a toast with the server's or the error's message.
 */
public class ActionItemTask extends AsyncTask {
    private Context context;
    private int scid;
    private String error;

    public ActionItemTask(Context context, int scid) {
        this.context = context;
        this.scid = scid;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Started through execute, the fetch is never marked as from push.
        return fetch(false, this.scid);
    }

    /** The answer for the id, or null with error set. */
    final ActionItemResult fetch(boolean isFromPush, int id) {
        try {
            return ContentHelper.fetchActionItem(this.context, isFromPush, id);
        } catch (Exception e) {
            this.error = e.getMessage();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        ActionItemResult answer = (ActionItemResult) result;
        // Starts only with a successful answer that holds an item. Otherwise the toast shows the
        // server's message, or the error's when there was no answer.
        if (answer != null && answer.status.success && answer.item != null) {
            // No group options: the opened page offers no sibling actions.
            ActionLauncher.startActionFromContext(this.context, answer.item, null);
        } else {
            Toast.makeText(this.context, answer != null ? answer.status.message : this.error, Toast.LENGTH_LONG).show();
        }
    }
}
