package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.raldevex.maimaibao.client1557291.view.ModulePageView;

/**
 * Asks the user before opening a download link from a module page in another app; only the URL is
 * used.
 */
public final class ModuleDownloadListener implements DownloadListener
{
    final ModulePageView pageView;

    public ModuleDownloadListener(ModulePageView modulePageView)
    {
        this.pageView = modulePageView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        (new AlertDialog.Builder(ModulePageView.getActivity(pageView)))
        .setIcon(2130837615)
        .setTitle(2131165219)
        .setMessage(2131165362)
        .setPositiveButton(2131165216, new ModuleDownloadConfirmListener(this, url))
        .setNegativeButton(2131165217, new ModuleDownloadCancelListener(this))
        .show();
    }
}
