/*
 * Click listener that launches one action of a single module item through ActionLauncher, using
 * the page layout's activity. A null or empty action list makes the click do nothing.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;

public final class FrameLeftClickHandler implements View.OnClickListener {

    private ModulePageLayout layout;

    private ModuleItem item;

    public FrameLeftClickHandler(ModulePageLayout layout, ModuleItem moduleItem) {
        this.layout = layout;
        this.item = moduleItem;
    }

    public final void onClick(View v) {

        if ((item.actions != null) && (item.actions.size() > 0)) {

            ActionItem actionItem = (ActionItem) item.actions.get(0);

            // The first action flagged isDefault wins, else the first in the list; for example,
            // [A, B, C] with C flagged launches C. Several actions also pass ActionGroupOptions
            // built from the item, while a single action passes none.
            for (int i = 0; i < item.actions.size(); i++) {

                if (((ActionItem) item.actions.get(i)).isDefault) {
                    actionItem = (ActionItem) item.actions.get(i);
                    break;
                }
            }

            if (item.actions.size() > 1) {

                ActionGroupOptions opt = new ActionGroupOptions(true, null, item);
                ActionLauncher.startAction(ModulePageLayout.getActivity(layout), actionItem, opt);

            } else if ((item.actions.size() == 1) && (actionItem != null)) {

                ActionLauncher.startAction(ModulePageLayout.getActivity(layout), actionItem, null);

            } else {

                return;
            }

        } else {

            return;
        }

    }
}
