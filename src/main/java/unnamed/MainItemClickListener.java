/*
 * Runs a home list entry's action group when the entry is clicked.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.raldevex.maimaibao.client1557291.main;

public final class MainItemClickListener implements AdapterView.OnItemClickListener
{
	private main activity;

	public MainItemClickListener(main activity)
	{
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id)
	{
		// Clicks from the list that main reports as ignored, and positions beyond the loaded
		// groups, do nothing.
		if ((parent != main.getIgnoredListView(activity))
				&& (main.getContent(activity).actionGroups.size() > position))
			if (((HomeActionGroup) main.getContent(activity).actionGroups.get(position)).actions.size() > 1)
			{
				ActionGroupOptions options = new ActionGroupOptions(
						true,
						(HomeActionGroup) main.getContent(activity).actionGroups.get(position), null);
				ActionLauncher.startAction(activity,
						(ActionItem) ((HomeActionGroup) main.getContent(activity).actionGroups
								.get(position)).actions.get(0),
						options);
			} else if (((HomeActionGroup) main.getContent(activity).actionGroups.get(position)).actions
					.size() == 1)
				ActionLauncher.startAction(activity,
						(ActionItem) ((HomeActionGroup) main.getContent(activity).actionGroups
								.get(position)).actions.get(0), null);
	}
}
