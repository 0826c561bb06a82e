/*
 * Click listener that starts the chosen action of a module item through ActionLauncher, using the
 * activity obtained from the page layout. Clicks on items whose action list is null or empty
 * return without effect.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;

public final class FramePairRightClickHandler implements View.OnClickListener {

    private ModulePageLayout layout;

    private ModuleItem item;

    public FramePairRightClickHandler(ModulePageLayout layout, ModuleItem moduleItem) {
        this.layout = layout;
        this.item = moduleItem;
    }

    public final void onClick(View v) {

        if ((item.actions != null) && (item.actions.size() > 0)) {

            ActionItem actionItem = (ActionItem) item.actions.get(0);
            // Selection example: [A(default), B] launches A with ActionGroupOptions for the item,
            // and [B] alone launches B with null options. When no action is flagged, the first
            // entry is used.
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
