/*
 * Item-click listener that maps a clicked row position to the ModuleItem at that index of the
 * shared list. It launches one of that item's actions through ActionLauncher on the page layout's
 * activity; rows whose item has no actions are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;

import java.util.ArrayList;

public final class ListItemClickHandler implements AdapterView.OnItemClickListener {

	private ModulePageLayout layout;

	private ArrayList items;

	public ListItemClickHandler(ModulePageLayout layout, ArrayList items) {

		this.layout = layout;
		this.items = items;

	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {

		if (!(((ModuleItem) items.get(position)).actions != null)
				|| !(((ModuleItem) items.get(position)).actions.size() > 0)) {
			return;
		}

		ModuleItem moduleItem = (ModuleItem) items.get(position);

		ActionItem actionItem = (ActionItem) moduleItem.actions.get(0);

		// For a row whose actions are [A, B(default)], the handler launches B, passing
		// ActionGroupOptions because there are two actions. An unflagged single action is launched
		// with null options.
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
