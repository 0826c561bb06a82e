/*
 * Item-click listener for an adapter view whose rows match the shared items list by position. A
 * click on position p reads items[p] as a ModuleItem and launches its first isDefault action, or
 * else its first action, through ActionLauncher with the page layout's activity. It adds
 * ActionGroupOptions when the item has several actions.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;

import java.util.ArrayList;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {

    private ModulePageLayout layout;

    private ArrayList items;

    public ItemClickHandler(ModulePageLayout layout, ArrayList items) {
        this.layout = layout;
        this.items = items;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        // The position indexes items directly, so the list must stay in step with the adapter's
        // rows; items with a null or empty action list are skipped.
        if (!(((ModuleItem) items.get(position)).actions != null)
                || !(((ModuleItem) items.get(position)).actions.size() > 0)) {
            return;
        }

        ModuleItem moduleItem = (ModuleItem) items.get(position);

        ActionItem actionItem = (ActionItem) moduleItem.actions.get(0);

        for (int i = 0; i < moduleItem.actions.size(); i++) {

            if (((ActionItem) moduleItem.actions.get(i)).isDefault) {
                actionItem = (ActionItem) moduleItem.actions.get(i);
                break;
            }
        }

        if (moduleItem.actions.size() > 1) {

            ActionGroupOptions opt = new ActionGroupOptions(true, null, moduleItem);

            ActionLauncher.startAction(ModulePageLayout.getActivity(layout), actionItem, opt);

        } else if ((moduleItem.actions.size() == 1) && (actionItem != null)) {

            ActionLauncher.startAction(ModulePageLayout.getActivity(layout), actionItem, null);

        } else {

            return;
        }

    }
}
