/*
 * Click handler for one action button. On a click it passes the clicked view's context, the
 * button's action and the page's item list to ActionView.performAction for the owning view.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

import java.util.ArrayList;

final class ActionButtonClickListener implements View.OnClickListener {
	private ActionButtonsLoader loader;
	private ActionItem action;
	private ArrayList items;

	@Override
	public final void onClick(View v) {
		ActionView.performAction(this.loader.view, v.getContext(),
				this.action, this.items);
	}

	ActionButtonClickListener(ActionButtonsLoader loader,
			ActionItem action, ArrayList items) {
		this.loader = loader;
		this.action = action;
		this.items = items;
	}
}
