package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Row click of the action chooser (ActionLauncher.showActionChooser): a row of an action starts it,
 * the last row (cancel) closes the dialog.
 */
final class ActionChooserListener implements DialogInterface.OnClickListener {
    private CharSequence[] items;
    private Activity activity;
    private ArrayList modules;
    private ActionGroupOptions params;

    ActionChooserListener(CharSequence[] items, Activity activity, ArrayList modules, ActionGroupOptions params) {
        this.items = items;
        this.activity = activity;
        this.modules = modules;
        this.params = params;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // There is one more row than actions, the cancel row, so a lower index points straight
        // into modules. With 3 actions, rows 0 to 2 start one and row 3 closes.
        if (which < this.items.length - 1) {
            ActionLauncher.startAction(this.activity, (ActionItem) this.modules.get(which), this.params);
        } else {
            dialog.dismiss();
        }
    }
}
