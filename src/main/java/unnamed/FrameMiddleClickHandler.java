/*
 * Click listener that launches a module item's action through ActionLauncher with the page
 * layout's activity, doing nothing when the item has no actions.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;

public final class FrameMiddleClickHandler implements View.OnClickListener {

    private ModulePageLayout layout;

    private ModuleItem item;

    public FrameMiddleClickHandler(ModulePageLayout layout, ModuleItem moduleItem) {
        this.layout = layout;
        this.item = moduleItem;
    }

    public final void onClick(View v) {

        if (!(item.actions != null) || !(item.actions.size() > 0)) {
            return;
        }

        ActionItem actionItem = (ActionItem) item.actions.get(0);
        // Chooses the first isDefault action, falling back to index 0 when none is flagged; for
        // example, [A, B] with no flag launches A.
        for (int i = 0; i < item.actions.size(); i++) {
            if (((ActionItem) item.actions.get(i)).isDefault) {
                actionItem = (ActionItem) item.actions.get(i);
                break;
            }
        }

        // More than one action adds ActionGroupOptions for the whole item; exactly one action
        // launches it without options.
        if (item.actions.size() > 1) {
			ActionGroupOptions opt = new ActionGroupOptions(true, null, item);
			ActionLauncher.startAction(ModulePageLayout.getActivity(layout), actionItem, opt);
        } else if ((item.actions.size() == 1) && (actionItem != null)) {
        	ActionLauncher.startAction(ModulePageLayout.getActivity(layout), actionItem, null);
        } else {
            return;
        }
    }
}
