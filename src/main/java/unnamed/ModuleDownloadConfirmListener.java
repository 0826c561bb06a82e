/*
 * OK button of the module download prompt: opens the download URL with an ACTION_VIEW intent from
 * the page's activity, leaving the download to whatever app handles it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.raldevex.maimaibao.client1557291.view.ModulePageView;

final class ModuleDownloadConfirmListener implements DialogInterface.OnClickListener
{
    ModuleDownloadConfirmListener(ModuleDownloadListener moduleDownloadListener, String downloadUrl)
    {
        this.outer = moduleDownloadListener;
        this.url = downloadUrl;
    }

    private ModuleDownloadListener outer;
    private String url;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        Intent intent = new Intent("android.intent.action.VIEW");
        // Uri.parse does not validate the URL, and a URL no app can handle makes startActivity
        // throw ActivityNotFoundException.
        intent.setData(Uri.parse(url));
        ModulePageView.getActivity(outer.pageView).startActivity(intent);
    }
}
