package unnamed;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

/**
 * When the callback completes, it sends the request's target through the view's activity with no
 * extra data.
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
		ActionView.getActivity(view).sendRequest(request.target, null);
	}
}
