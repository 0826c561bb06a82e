/*
 * Handles a button press in a dialog on an alert activity. In result mode it turns the activity's
 * result type into a result code and finishes, or sends the user back to the main screen.
 * Otherwise it starts the activity's action item, if it has one.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.raldevex.maimaibao.client1557291.component.AlertDialogActivity;
import cn.raldevex.maimaibao.client1557291.main;

public final class ActivityResultClickListener implements DialogInterface.OnClickListener
{
  private AlertDialogActivity activity;

  public ActivityResultClickListener(AlertDialogActivity paramActivity)
  {
    this.activity = paramActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (AlertDialogActivity.isResultMode(this.activity))
    {
      // Types 1, 2 and 6 become the result code of the same number and then reach finish below.
      // Any type not listed finishes without setting a result.
      switch (AlertDialogActivity.getResultType(this.activity))
      {
      case 1:
        this.activity.setResult(1);
        break;
      case 2:
        this.activity.setResult(2);
        break;
      case 6:
        this.activity.setResult(6);
        break;
      case 7:
        // Bring the existing main screen back to the front
        Intent localIntent2 = new Intent(this.activity, main.class);
        // setFlags replaces all flags with FLAG_ACTIVITY_CLEAR_TOP, then addFlags ORs in
        // FLAG_ACTIVITY_SINGLE_TOP. The return skips the finish call at the end of the switch.
        localIntent2.setFlags(67108864);
        localIntent2.addFlags(536870912);
        this.activity.startActivity(localIntent2);
        return;
      case 8:
        // Same as above, but ask the main screen to reload its content
        Intent localIntent1 = new Intent(this.activity, main.class);
        localIntent1.setFlags(67108864);
        localIntent1.addFlags(536870912);
        localIntent1.putExtra("RELOAD", true);
        this.activity.startActivity(localIntent1);
        return;
      default:
        break;
      }
      this.activity.finish();
      return;
    }
    // The null third argument starts the action without any group options.
    if (AlertDialogActivity.getActionItem(this.activity) != null)
      ActionLauncher.startAction(this.activity, AlertDialogActivity.getActionItem(this.activity), null);
  }
}
