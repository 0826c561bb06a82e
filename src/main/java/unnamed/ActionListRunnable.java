/*
 * Starts the group's first action from the controller's activity. With more than one action, it
 * also passes options holding a new HomeActionGroup that shares the same action list. With exactly
 * one action it passes no options, and an empty list starts nothing.
 */
package unnamed;

final class ActionListRunnable implements Runnable {
	private LoadingController controller;
	private HomeActionGroup group;

	@Override
	public final void run() {
		if (this.group.actions.size() > 1) {
			HomeActionGroup group = new HomeActionGroup();
			group.actions = this.group.actions;
			ActionGroupOptions options = new ActionGroupOptions(true, group, null);
			ActionLauncher.startAction(controller.activity,
					((ActionItem) (this.group.actions.get(0))),
					options);
		} else if (this.group.actions.size() == 1) {
			ActionLauncher.startAction(controller.activity,
					((ActionItem) (this.group.actions.get(0))),
					null);
		}
	}

	ActionListRunnable(LoadingController controller, HomeActionGroup group) {
		this.controller = controller;
		this.group = group;
	}
}
