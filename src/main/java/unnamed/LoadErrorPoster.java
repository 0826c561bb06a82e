package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.R;

/**
 * Posted to the UI thread when a list page fails to load: shows the error with retry, which
 * shows the loading dialog (if any) and runs the load task again, and exit, which closes the
 * activity.
 */
public final class LoadErrorPoster implements Runnable, DialogInterface.OnClickListener {
    private Activity activity;
    private Exception error;
    private Runnable loadTask;
    private ProgressDialog loadingDialog;

    public LoadErrorPoster(Activity activity, Exception error, Runnable loadTask, ProgressDialog loadingDialog) {
        this.activity = activity;
        this.error = error;
        this.loadTask = loadTask;
        this.loadingDialog = loadingDialog;
    }

    public final void run() {
        // show() fails once the activity is gone; then no dialog appears.
        try {
            new AlertDialog.Builder(activity).setIcon(R.drawable.titlebar_icon).setTitle(R.string.app_error).setMessage(error.getMessage())
                    .setPositiveButton(R.string.app_retry, this).setNegativeButton(R.string.app_exit, this).show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Both buttons share this listener. Any button other than the positive one finishes the
     * activity.
     */
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (loadingDialog != null) {
                // The loading dialog is optional. Without one, retry shows no wait indicator.
                loadingDialog.show();
            }
            // A new Thread each time, because a Thread can be started only once.
            new Thread(loadTask).start();
        } else {
            activity.finish();
        }
    }
}
