/*
 * Posted to the page's error handler when a module load throws. It shows an alert with the
 * exception message, a retry button and an exit button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ModulePageView;

final class ModuleLoadErrorDialog implements Runnable
{
    final ModuleLoadTask outer;
    private Exception error;

    ModuleLoadErrorDialog(ModuleLoadTask outer, Exception e)
    {
        this.outer = outer;
        this.error = e;
    }

    /**
     * getMessage may return null, which leaves the dialog without message text.
     */
    @Override
    public final void run()
    {
        (new AlertDialog.Builder(ModulePageView.getActivity(outer.pageView)))
        .setIcon(R.drawable.misc01)
        .setTitle(R.string.exit_title)
        .setMessage(error.getMessage())
        .setPositiveButton(R.string.dialog_retry, new ModuleErrorRetryListener(this))
        .setNegativeButton(R.string.dialog_exit, new ModuleErrorFinishListener(this))
        .show();
    }
}
