/*
 * Handles a choice in the commodity detail page's options dialog. Rows below the action count
 * launch that action. The row right after them starts the page's load task on a new thread, unless
 * noRefresh is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.view.CommodityDetailPageView;

public final class DialogOptionListener implements DialogInterface.OnClickListener {
	private Context context;
	private ActionCallback actionCallback;
	private CharSequence[] sequences;
	private CommodityDetailPageView view;
	
	public DialogOptionListener(CommodityDetailPageView view,ActionCallback callback,Context context,CharSequence[] sequences){
		this.view=view;
		this.actionCallback=callback;
		this.context=context;
		this.sequences=sequences;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// For example, with three actions, rows 0 to 2 launch actions, row 3 reloads, and higher
		// rows do nothing.
		if (which < actionCallback.actions.size())
			ActionLauncher.startActionFromContext(context,
					(ActionItem) actionCallback.actions.get(which), null);
		else if ((which == actionCallback.actions.size()) && (!actionCallback.noRefresh))
			new Thread(CommodityDetailPageView.getLoadTask(view)).start();
		else {
			CharSequence[] sequences = this.sequences;
		}
	}
}
