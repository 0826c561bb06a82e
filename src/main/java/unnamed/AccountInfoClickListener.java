/*
 * Shows an account information dialog when a menu row is clicked. It reads the saved username from
 * the "login" preferences and appends five label/value pairs taken from string resources. The OK
 * button is wired to a listener that does nothing. Unless the owning activity's extended flag is
 * set, a second button opens account management.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.R;

final class AccountInfoClickListener
  implements View.OnClickListener
{
  /**
   * Package-visible because ManageAccountDialogListener reaches the activity through it, as
   * owner.owner.activity.
   */
  final MenuListAdapter owner;
  
  AccountInfoClickListener(MenuListAdapter paramMenuListAdapter)
  {
    this.owner = paramMenuListAdapter;
  }
  
  public final void onClick(View paramView)
  {
    // Mode 0 is private. A missing username falls back to "", so the dialog shows the label with
    // nothing after it.
    String str = this.owner.activity.getSharedPreferences("login", 0).getString("username", "");
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.misc01).setTitle(R.string.account_info_title).setMessage(this.owner.activity.getString(R.string.username_label) + "：" + str + "\n" + this.owner.activity.getString(R.string.about_label_1) + "：" + this.owner.activity.getString(R.string.about_value_1) + "\n" + this.owner.activity.getString(R.string.about_label_2) + "：" + this.owner.activity.getString(R.string.about_value_2) + "\n" + this.owner.activity.getString(R.string.about_label_3) + "：" + this.owner.activity.getString(R.string.about_value_3) + "\n" + this.owner.activity.getString(R.string.about_label_4) + "：" + this.owner.activity.getString(R.string.about_value_4) + "\n" + this.owner.activity.getString(R.string.about_label_5) + "：" + this.owner.activity.getString(R.string.about_value_5)).setNegativeButton(R.string.app_ok, new NoOpAccountInfoListener(this));
    // When extended is true, OK is the only button shown.
    if (!this.owner.activity.extended) {
      localBuilder.setPositiveButton(R.string.manage_account, new ManageAccountDialogListener(this));
    }
    localBuilder.show();
  }
}
