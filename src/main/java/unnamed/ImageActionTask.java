/*
 * Fetches a content list in the background behind a cancelable progress dialog that the
 * constructor already shows. Then, on the UI thread, it reports the error, the server's failure
 * message or an empty list. Otherwise it collects every entry's image URL into an array and opens
 * AlbumActivity with it. The context must be an Activity, since messages and
 * startActivityForResult cast it.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.raldevex.maimaibao.client1557291.AlbumActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.LayoutRelative;

/**
 * Loads the pictures of an action (actionType 1: the images of its content list, /content/List) and
 * shows them in the photo album. The album is always a screen of its own, so the intent, container
 * and layout arguments are not used.
 */
public final class ImageActionTask extends AsyncTask {
    private Context context;
    private ActionItem action;
    private String param;
    private int mode;
    private ProgressDialog progressDialog;
    /**
     * Set on the worker thread when the fetch throws; onPostExecute reads it when the result is
     * null.
     */
    private String error;

    /** Mode 1 starts the album for result 60234, any other mode starts it plainly. */
    public ImageActionTask(Context context, ActionItem action, Intent intent, String param, int mode,
            ActionGroupOptions innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.param = param;
        this.mode = mode;
        this.progressDialog = new ProgressDialog(context);
        this.progressDialog.setMessage(context.getString(R.string.loading_wait));
        this.progressDialog.setCancelable(true);
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        try {
            // Every exception is caught and turned into a null result, so onPostExecute still runs
            // and closes the dialog.
            return ContentHelper.fetchContentList(this.context, this.action, this.param, 1, 0, false);
        } catch (Exception e) {
            this.error = e.getMessage();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Dismissed first so the dialog closes on each of the four outcomes below.
        this.progressDialog.dismiss();
        ContentListResult list = (ContentListResult) result;
        if (list == null) {
            ActionLauncher.showMessage((Activity) this.context, this.error, null);
        } else if (!list.actionData.success) {
            ActionLauncher.showMessage((Activity) this.context, list.actionData.message, list.actionData);
        } else if (list.imageEntries.isEmpty()) {
            ActionLauncher.showMessage((Activity) this.context, this.context.getString(R.string.msg_empty_list), null);
        } else {
            // The URLs keep the list's order, so the album's pages match the content list's
            // entries.
            String[] pictures = new String[list.imageEntries.size()];
            for (int count = 0; count < pictures.length; ++count) {
                pictures[count] = list.imageEntries.get(count).imageUrl;
            }
            Intent intent = new Intent(this.context, AlbumActivity.class);
            intent.putExtra("isExtends", true);
            intent.putExtra("piclist", pictures);
            // Only mode 1 asks for a result, which then comes back to the calling activity under
            // request code 60234.
            if (this.mode == 1) {
                ((Activity) this.context).startActivityForResult(intent, 60234);
            } else {
                this.context.startActivity(intent);
            }
        }
    }
}
