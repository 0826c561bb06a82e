package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.raldevex.maimaibao.client1557291.main;

public final class MainItemClickListener implements AdapterView.OnItemClickListener
{
	private main activity;

	public MainItemClickListener(main paramLEntryActivity)
	{
		this.activity = paramLEntryActivity;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int position, long paramLong)
	{
		// Rows from the ignored list view are skipped, and so is any position past the end of the
		// groups list, so a stale click never indexes out of range.
		if ((paramAdapterView != main.getIgnoredListView(activity))
				&& (main.getContent(activity).actionGroups.size() > position))
			if (((HomeActionGroup) main.getContent(activity).actionGroups.get(position)).actions.size() > 1)
			{
				ActionGroupOptions localActionGroupOptions = new ActionGroupOptions(
						true,
						(HomeActionGroup) main.getContent(activity).actionGroups.get(position), null);
				ActionLauncher.startAction(activity,
						(ActionItem) ((HomeActionGroup) main.getContent(activity).actionGroups
								.get(position)).actions.get(0),
						localActionGroupOptions);
			} else if (((HomeActionGroup) main.getContent(activity).actionGroups.get(position)).actions
					.size() == 1)
				ActionLauncher.startAction(activity,
						(ActionItem) ((HomeActionGroup) main.getContent(activity).actionGroups
								.get(position)).actions.get(0), null);
	}
}
