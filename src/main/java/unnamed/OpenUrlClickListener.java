package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlClickListener
  implements DialogInterface.OnClickListener
{
  private MainDownloadPromptListener owner;
  private String url;

  OpenUrlClickListener(MainDownloadPromptListener paramDownloadPromptListener2, String paramString)
  {
    this.owner = paramDownloadPromptListener2;
    this.url = paramString;
  }

  /**
   * A VIEW intent for the URL opens it outside the app; startActivity throws if no app can handle
   * it.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent("android.intent.action.VIEW");
    localIntent.setData(Uri.parse(this.url));
    this.owner.activity.startActivity(localIntent);
  }
}
