/*
 * Click listener that launches an action of its module item on the page layout's activity through
 * ActionLauncher, ignoring items with no actions.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;

public final class FrameRightClickHandler implements View.OnClickListener {

    private ModulePageLayout layout;

    private ModuleItem item;

    public FrameRightClickHandler(ModulePageLayout layout, ModuleItem moduleItem) {
        this.layout = layout;
        this.item = moduleItem;
    }

    public final void onClick(View v) {

        if ((item.actions != null) && (item.actions.size() > 0)) {

            ActionItem actionItem = (ActionItem) item.actions.get(0);

            // The loop stops at the first action whose isDefault is set; if none is set, the
            // action at index 0 stays chosen.
            for (int i = 0; i < item.actions.size(); i++) {

                if (((ActionItem) item.actions.get(i)).isDefault) {
                    actionItem = (ActionItem) item.actions.get(i);
                    break;
                }
            }

            // Group options built from the item are passed only for lists of two or more actions;
            // a single action is launched with null options.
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
}
