/*
 * Runnable that reports an ActionResult's status on the host's activity. With no follow-up
 * actions, it shows an alert dialog whose message is the returnCode, with one confirm button wired
 * to DialogActionClickListener. Otherwise it opens AlertDialogActivity for a result, passing the
 * return code, the success flag, and the first action with its uiControl.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.AlertDialogActivity;

import java.io.Serializable;

final class ShowActionDialogTask implements Runnable {

    final ActionThread host;

    final ActionResult actionResult;

    ShowActionDialogTask(ActionThread host, ActionResult actionResult) {

        this.host = host;
        this.actionResult = actionResult;
    }

    public final void run() {

        if ((actionResult.statusInfo.actions == null) || (!(actionResult.statusInfo.actions.size() > 0))) {

            new AlertDialog.Builder(host.activity).setIcon(R.drawable.iconfont_gantanhao)
                    .setTitle(R.string.alert_dialog_title).setMessage(actionResult.statusInfo.returnCode)
                    .setNegativeButton(R.string.alert_dialog_confirmbtn_text,
                            new DialogActionClickListener(this)).show();
        } else {

            Intent intent = new Intent(host.activity, AlertDialogActivity.class);
            intent.putExtra("ReturnCode", actionResult.statusInfo.returnCode);
            intent.putExtra("Status", actionResult.statusInfo.success);
            intent.putExtra("UIControl", ((ActionItem) actionResult.statusInfo.actions.get(0)).uiControl);
            // The first action is cast to Serializable for the intent extra, so it must be
            // serializable.
            intent.putExtra("ActionItem",
                    ((Serializable) actionResult.statusInfo.actions.get(0)));
            // The host activity receives the outcome under request code 60234, so its result
            // handling must check that same code.
            host.activity.startActivityForResult(intent, 60234);
        }

    }
}
