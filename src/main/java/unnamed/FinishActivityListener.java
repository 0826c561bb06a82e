package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the activity when run (posted to its UI thread) or when its dialog is cancelled.
 */
public final class FinishActivityListener implements Runnable, DialogInterface.OnCancelListener {
    private Activity activity;

    public FinishActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // A cancelled dialog also finishes the activity, so the activity is not left open without
        // its dialog.
        activity.finish();
    }
}
