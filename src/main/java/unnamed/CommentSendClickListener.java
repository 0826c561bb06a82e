/*
 * Sends a comment by performing the group's first action with the page's item list. The group must
 * hold at least one action, or get(0) throws on click.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

public final class CommentSendClickListener implements View.OnClickListener {
	private ActionView view;
	private ActionGroup group;

	@Override
	public final void onClick(View v) {
		ActionView.performAction(this.view, ActionView.getActivity(view),
				(ActionItem) (this.group.actions.get(0)),
				ActionView.getPage(view).items);
	}

	public CommentSendClickListener(
			ActionView view, ActionGroup group) {
		this.view = view;
		this.group = group;
	}
}
