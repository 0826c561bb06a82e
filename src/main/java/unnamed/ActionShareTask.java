/*
 * Builds an ACTION_SEND chooser for plain text off the UI thread and starts it from the activity
 * in onPostExecute. params[0] is the body, and params[1] is both the subject and the chooser
 * title.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

/**
 * Shares a text (execute(String content, String title)) through the apps that take plain text.
 */
public final class ActionShareTask extends AsyncTask {
    private Activity activity;

    public ActionShareTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, (String) params[1]);
        intent.putExtra(Intent.EXTRA_TEXT, (String) params[0]);
        return Intent.createChooser(intent, (String) params[1]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        this.activity.startActivity((Intent) result);
    }
}
