package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.raldevex.maimaibao.client1557291.main;

public final class MainDownloadPromptListener
  implements DownloadListener
{
  final main activity;

  public MainDownloadPromptListener(main activity)
  {
    this.activity = activity;
  }

  /**
   * Every download asks the user first; confirming hands the URL to an external viewer.
   */
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    new AlertDialog.Builder(this.activity).setIcon(2130837615).setTitle(2131165219).setMessage(2131165362).setPositiveButton(2131165216, new OpenUrlClickListener(this, url)).setNegativeButton(2131165217, new NoOpClickListener(this)).show();
  }
}
