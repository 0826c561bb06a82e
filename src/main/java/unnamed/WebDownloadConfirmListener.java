/*
 * OK button of the inner web view's download prompt: opens the URL with an ACTION_VIEW intent from
 * the view's activity, so another app carries out the download.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.raldevex.maimaibao.client1557291.view.InnerWebView;

final class WebDownloadConfirmListener
	implements DialogInterface.OnClickListener
{
	WebDownloadConfirmListener(WebDownloadListener webDownloadListener, String downloadUrl)
	{
		outer = webDownloadListener;
        url = downloadUrl;
    }

	private WebDownloadListener outer;
    private String url;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which)
	{
        // If no app handles the URL, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        InnerWebView.getActivity(outer.webView).startActivity(intent);
	}
}
