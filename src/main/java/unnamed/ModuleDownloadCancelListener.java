/*
 * Cancel button of the module download prompt. It does nothing, so the dialog just closes and
 * nothing is downloaded.
 */
package unnamed;

import android.content.DialogInterface;

final class ModuleDownloadCancelListener implements DialogInterface.OnClickListener
{
    ModuleDownloadCancelListener(ModuleDownloadListener moduleDownloadListener)
    {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
    }
}
