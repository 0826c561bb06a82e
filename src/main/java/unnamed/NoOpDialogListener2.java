package unnamed;

import android.content.DialogInterface;

final class NoOpDialogListener2
  implements DialogInterface.OnClickListener
{
  NoOpDialogListener2(AccountInfoClickListener paramAccountInfoClickListener) {}
  
  /**
   * Does nothing, because the dialog closes on the button press anyway.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {}
}
