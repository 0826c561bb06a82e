package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast when run, e.g. posted to the UI thread by work that failed off it.
 */
public final class ToastRunnable implements Runnable {
    private Context context;
    private String message;
    private int duration;

    public ToastRunnable(Context context, String message, int duration) {
        this.context = context;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public final void run() {
        // Toast needs a thread with a looper, such as the UI thread, where this is meant to be
        // posted.
        Toast.makeText(context, message, duration).show();
    }
}
