/*
 * OK button of the download prompt. It sends an ACTION_VIEW intent with the download URL, started
 * from the owner's activity, so another app handles the URL.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlClickListener
  implements DialogInterface.OnClickListener
{
  private MainDownloadPromptListener owner;
  private String url;

  OpenUrlClickListener(MainDownloadPromptListener owner, String url)
  {
    this.owner = owner;
    this.url = url;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent localIntent = new Intent("android.intent.action.VIEW");
    localIntent.setData(Uri.parse(this.url));
    this.owner.activity.startActivity(localIntent);
  }
}
