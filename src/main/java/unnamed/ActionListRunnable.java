package unnamed;

final class ActionListRunnable implements Runnable {
	private LoadingController controller;
	private ActionGroup2 group;

	@Override
	public final void run() {
		if (this.group.actions.size() > 1) {
			ActionGroup2 group = new ActionGroup2();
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

	ActionListRunnable(LoadingController controller, ActionGroup2 group) {
		this.controller = controller;
		this.group = group;
	}
}
