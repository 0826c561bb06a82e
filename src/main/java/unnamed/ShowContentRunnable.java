package unnamed;

import cn.raldevex.maimaibao.client1557291.main;

/**
 * Puts the loaded home on main's screen, on the UI thread.
 */
final class ShowContentRunnable implements Runnable {
	private LoadingController controller;

	@Override
	public final void run() {
		// The controller's activity is read when this runs, not when it is posted.
		main.showContent(controller.activity);
	}

	ShowContentRunnable(LoadingController controller) {
		this.controller = controller;
	}
}
