package unnamed;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

/**
 * When the activity comes back to the front, it shows the form page's title again.
 */
public final class ActionRequestRunner implements Callback
{
	private ActionView view;
	private ActionGroup request;

	public ActionRequestRunner(ActionView paramActionView, ActionGroup paramActionGroup)
	{
		this.view = paramActionView;
		this.request = paramActionGroup;
	}

	@Override
	public final void onComplete()
	{
		ActionView.getActivity(view).setTitleText(request.title, null);
	}
}
