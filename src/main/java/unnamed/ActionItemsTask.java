package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Fetches the actions listed under a ZID (/content/ZIDItems, an "actionitems:<zid>" link;
 * execute(String zid, Boolean isPush)): several are offered in the chooser, a single one starts at
 * once, none shows the message.
 */
public final class ActionItemsTask extends AsyncTask {
    private Context context;
    private String error;

    public ActionItemsTask(Context context) {
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        try {
            // A zid that is not a number throws here and is shown as the error toast like any
            // other failure.
            return ContentHelper.fetchZidItems(this.context, Integer.parseInt((String) params[0]),
                    (Boolean) params[1], false);
        } catch (Exception e) {
            this.error = e.getMessage();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        ZidItemsResult answer = (ZidItemsResult) result;
        // No answer, a refusal or an empty list all end in a toast; the message comes from the
        // server when an answer came.
        if (answer == null || !answer.status.success || answer.items.isEmpty()) {
            Toast.makeText(this.context, answer != null ? answer.status.message : this.error, Toast.LENGTH_LONG).show();
        } else if (answer.items.size() > 1) {
            // The chooser needs an Activity, so with more than one item the context must be one.
            ActionLauncher.showActionChooser((Activity) this.context, answer.items, null);
        } else {
            // A single item skips the chooser.
            ActionLauncher.startActionFromContext(this.context, answer.items.get(0), null);
        }
    }
}
