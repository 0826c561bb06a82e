/*
 * Closes or leaves the current screen after a dialog button press, but only when the action
 * result's options ask for close-on-click. The request's action type picks how this is done.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.raldevex.maimaibao.client1557291.main;

final class DialogActionClickListener
  implements DialogInterface.OnClickListener
{
  private ShowActionDialogTask holder;

  DialogActionClickListener(ShowActionDialogTask paramShowActionDialogTask)
  {
    this.holder = paramShowActionDialogTask;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (this.holder.actionResult.options.closeOnClick)
    {
      // Type 1 finishes with no result set. Type 6 sets result 2 before finishing. Types 7 and 8
      // go back to the main screen. Any other type does nothing.
      switch (this.holder.host.request.actionType)
      {
      case 1:
        this.holder.host.activity.finish();
        break;
      case 6:
        this.holder.host.activity.setResult(2);
        this.holder.host.activity.finish();
        break;
      case 7:
        Intent localIntent2 = new Intent(this.holder.host.activity, main.class);
        localIntent2.setFlags(67108864);
        localIntent2.addFlags(536870912);
        this.holder.host.activity.startActivity(localIntent2);
        break;
      case 8:
        Intent localIntent1 = new Intent(this.holder.host.activity, main.class);
        // Only FLAG_ACTIVITY_CLEAR_TOP is set here, together with the RELOAD extra set to true.
        localIntent1.setFlags(67108864);
        localIntent1.putExtra("RELOAD", true);
        this.holder.host.activity.startActivity(localIntent1);
        break;
      default:
        break;
      }
    }
  }
}
