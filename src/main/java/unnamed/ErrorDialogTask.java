/*
 * Reports a load failure on a ContentShowLoader's content view. It shows a dialog with the
 * exception message, a retry button that reruns the view's load task, and a close button that
 * finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

final class ErrorDialogTask implements Runnable {
    final ContentShowLoader owner;

    private Exception error;

    ErrorDialogTask(ContentShowLoader owner1, Exception error) {
        owner = owner1;

        this.error = error;
    }

    @Override
    public final void run() {
        try
        {
            new AlertDialog.Builder(ContentShowView.getActivity(owner.contentView)).setIcon(R.drawable.app_icon).setTitle(R.string.clienterrortip).setMessage(error.getMessage())
                    .setPositiveButton(R.string.retry, new RetryListener(this))
                    .setNegativeButton(R.string.close, new CloseActivityListener(this)).show();
        }
        catch (Exception ex)
        {
            // If building or showing the dialog throws, the same message appears as a long toast
            // instead.
            Toast.makeText(ContentShowView.getActivity(owner.contentView), error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
