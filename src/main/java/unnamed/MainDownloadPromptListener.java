/*
 * When the WebView starts a download, asks the user first. OK hands the URL to
 * OpenUrlClickListener, and Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.main;

public final class MainDownloadPromptListener
  implements DownloadListener
{
  /**
   * Package-visible so that OpenUrlClickListener can start its intent from this activity.
   */
  final main activity;

  public MainDownloadPromptListener(main activity)
  {
    this.activity = activity;
  }

  /**
   * Only the URL is used; the user agent, disposition, MIME type and length are ignored.
   */
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.misc01).setTitle(R.string.exit_title).setMessage(R.string.ask_download).setPositiveButton(R.string.app_ok, new OpenUrlClickListener(this, url)).setNegativeButton(R.string.app_cancel, new NoOpClickListener(this)).show();
  }
}
