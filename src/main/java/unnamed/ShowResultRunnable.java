/*
 * Shows a failed page status in the view's result dialog and then marks the view loaded, so later
 * activity results are delivered directly.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

final class ShowResultRunnable implements Runnable {
	private ActionDataLoader loader;
	private ActionCallback result;

	@Override
	public final void run() {
		this.loader.view.showResultDialog(this.result);
		ActionView.setLoaded(this.loader.view, true);
	}

	ShowResultRunnable(ActionDataLoader loader,
			ActionCallback result) {
		this.loader = loader;
		this.result = result;
	}
}
