/*
 * Retry button of the module load error dialog: shows the loading dialog, then runs the page's
 * load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.view.ModulePageView;

final class ModuleErrorRetryListener implements DialogInterface.OnClickListener
{
    private ModuleLoadErrorDialog outer;

    ModuleErrorRetryListener(ModuleLoadErrorDialog moduleLoadErrorDialog)
    {
        this.outer = moduleLoadErrorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        // The dialog is shown first, on the UI thread, before the background run starts.
        ModulePageView.getLoadingDialog(outer.outer.pageView).show();
        (new Thread(ModulePageView.getLoadTask(outer.outer.pageView))).start();
    }
}
