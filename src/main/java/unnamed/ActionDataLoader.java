/*
 * Fetches the page for the view's current action with ContentHelper.fetchActionPage, stores it on
 * the view and closes the progress dialog. A page whose status reports failure is shown in a
 * result dialog posted to the view's handler. A successful page triggers onPageLoaded and marks
 * the view loaded. Any exception posts an error dialog offering retry and close.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

public final class ActionDataLoader implements Runnable {
	final ActionView view;

	@Override
	public final void run() {
		try {
			ActionView
					.setPage(view,
							ContentHelper.fetchActionPage(
									ActionView.getActivity(this.view),
									ActionView.getAction(this.view).zid,
									ActionView.getAction(this.view).actionId,
									ActionView.getAction(this.view).sourceId,
									ActionView.getAction(this.view).actionParam,
									ActionView.getAction(this.view), false));
			ActionView.getProgressDialog(view).dismiss();
			if (!ActionView.getPage(view).status.success) {
				ActionCallback callback = ActionView.getPage(view).status;
				this.view.handler.post(new ShowResultRunnable(this,
						callback));
			} else {
				ActionView.onPageLoaded(this.view);
				ActionView.setLoaded(this.view, true);
			}
		} catch (Exception e) {
			ActionView.getProgressDialog(view).dismiss();
			this.view.handler.post(new ErrorDialogRunnable(this, e));
		}
	}

	public ActionDataLoader(
			ActionView view) {
		this.view = view;
	}
}
