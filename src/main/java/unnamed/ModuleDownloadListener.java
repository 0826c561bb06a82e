/*
 * WebView download listener for the module page. Instead of downloading, it asks the user first:
 * OK opens the URL through the system and Cancel does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ModulePageView;

public final class ModuleDownloadListener implements DownloadListener
{
    final ModulePageView pageView;

    public ModuleDownloadListener(ModulePageView modulePageView)
    {
        this.pageView = modulePageView;
    }

    /**
     * Only the URL is used; the user agent, content disposition, MIME type and length are ignored.
     */
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        (new AlertDialog.Builder(ModulePageView.getActivity(pageView)))
        .setIcon(R.drawable.misc01)
        .setTitle(R.string.exit_title)
        .setMessage(R.string.ask_download)
        .setPositiveButton(R.string.app_ok, new ModuleDownloadConfirmListener(this, url))
        .setNegativeButton(R.string.app_cancel, new ModuleDownloadCancelListener(this))
        .show();
    }
}
