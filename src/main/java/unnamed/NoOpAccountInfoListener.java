/*
 * OK-button handler for the account-info dialog that does nothing, so the dialog's own dismissal
 * is the only effect.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpAccountInfoListener
  implements DialogInterface.OnClickListener
{
  NoOpAccountInfoListener(AccountInfoClickListener listener) {}
  
  public final void onClick(DialogInterface dialog, int which) {}
}
