/*
 * Opens ManageAccountActivity from the account-info dialog with an "isExtends" extra set to true.
 * It reaches the activity through the AccountInfoClickListener's owner adapter. Its button is only
 * added when the activity's extended flag is false.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.raldevex.maimaibao.client1557291.ManageAccountActivity;

final class ManageAccountDialogListener
  implements DialogInterface.OnClickListener
{
  private AccountInfoClickListener owner;
  
  ManageAccountDialogListener(AccountInfoClickListener owner)
  {
    this.owner = owner;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent localIntent = new Intent(this.owner.owner.activity, ManageAccountActivity.class);
    localIntent.putExtra("isExtends", true);
    this.owner.owner.activity.startActivity(localIntent);
  }
}
