/*
 * Exit button of the module load error dialog: finishes the activity that owns the module page,
 * reached through the dialog's ModuleLoadTask.
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.view.ModulePageView;

final class ModuleErrorFinishListener implements DialogInterface.OnClickListener
{
    private ModuleLoadErrorDialog outer;

    ModuleErrorFinishListener(ModuleLoadErrorDialog moduleLoadErrorDialog)
    {
        this.outer = moduleLoadErrorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        ModulePageView.getActivity(outer.outer.pageView).finish();
    }
}
