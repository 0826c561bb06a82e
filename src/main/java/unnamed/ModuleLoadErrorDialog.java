package unnamed;

import android.app.AlertDialog;

import cn.raldevex.maimaibao.client1557291.view.ModulePageView;

/**
 * Shows the load error message with retry and finish buttons; a failure to show it is not caught
 * here.
 */
final class ModuleLoadErrorDialog implements Runnable
{
    final ModuleLoadTask outer;
    private Exception error;

    ModuleLoadErrorDialog(ModuleLoadTask outer, Exception e)
    {
        this.outer = outer;
        this.error = e;
    }

    @Override
    public final void run()
    {
        (new AlertDialog.Builder(ModulePageView.getActivity(outer.pageView)))
        .setIcon(2130837615)
        .setTitle(2131165219)
        .setMessage(error.getMessage())
        .setPositiveButton(2131165218, new ModuleErrorRetryListener(this))
        .setNegativeButton(2131165262, new ModuleErrorFinishListener(this))
        .show();
    }
}
