/*
 * When run, starts one given action from the loading controller's activity with no options.
 */
package unnamed;

final class ApplyActionRunnable implements Runnable {
	private LoadingController controller;
	private ActionItem action;

	@Override
	public final void run() {
		ActionLauncher.startAction(controller.activity, this.action, null);
	}

	ApplyActionRunnable(LoadingController controller, ActionItem action) {
		this.controller = controller;
		this.action = action;
	}
}
