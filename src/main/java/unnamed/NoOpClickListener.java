/*
 * Cancel button of the download prompt. It does nothing, so the dialog's default dismissal is its
 * only effect.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpClickListener
  implements DialogInterface.OnClickListener
{
  NoOpClickListener(MainDownloadPromptListener owner)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
