package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class AccountInfoClickListener
  implements View.OnClickListener
{
  final MenuListAdapter owner;
  
  AccountInfoClickListener(MenuListAdapter paramMenuListAdapter)
  {
    this.owner = paramMenuListAdapter;
  }
  
  /**
   * Shows account details. The username comes from the "login" preferences and is empty when none
   * was stored.
   */
  public final void onClick(View paramView)
  {
    String str = this.owner.activity.getSharedPreferences("login", 0).getString("username", "");
    // Each line is a label, a full-width colon, and a value.
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.owner.activity).setIcon(2130837615).setTitle(2131165270).setMessage(this.owner.activity.getString(2131165334) + "：" + str + "\n" + this.owner.activity.getString(2131165274) + "：" + this.owner.activity.getString(2131165499) + "\n" + this.owner.activity.getString(2131165275) + "：" + this.owner.activity.getString(2131165501) + "\n" + this.owner.activity.getString(2131165276) + "：" + this.owner.activity.getString(2131165523) + "\n" + this.owner.activity.getString(2131165277) + "：" + this.owner.activity.getString(2131165521) + "\n" + this.owner.activity.getString(2131165278) + "：" + this.owner.activity.getString(2131165522)).setNegativeButton(2131165216, new NoOpAccountInfoListener(this));
    // The manage-account button appears only when the activity is not extended.
    if (!this.owner.activity.extended) {
      localBuilder.setPositiveButton(2131165269, new ManageAccountDialogListener(this));
    }
    localBuilder.show();
  }
}
