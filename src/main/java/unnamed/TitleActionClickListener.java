package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.BaseActivity;

import java.util.ArrayList;

/**
 * The title bar's action button: starts the page's one action, or offers its several in a
 * chooser.
 */
public final class TitleActionClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private ArrayList<ActionItem> actions;

    public TitleActionClickListener(BaseActivity activity, ArrayList<ActionItem> actions) {
        this.activity = activity;
        this.actions = actions;
    }

    @Override
    public final void onClick(View view) {
        // Only exactly one action skips the chooser; an empty list goes to the chooser too.
        if (actions.size() == 1) {
            // Both paths pass the activity's inner item.
            ActionLauncher.startAction(activity, actions.get(0), BaseActivity.getInnerItem(activity));
        } else {
            ActionLauncher.showActionChooser(activity, actions, BaseActivity.getInnerItem(activity));
        }
    }
}
