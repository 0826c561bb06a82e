package unnamed;

/**
 * Opens the home's web app, on the UI thread, in place of main.
 */
final class OpenWebAppRunnable implements Runnable {
	private LoadingController controller;
	private WebModeInfo info;

	@Override
	public final void run() {
		// Runs from the queue it was posted to, so openWebApp works with views on the UI thread.
		controller.openWebApp(info);
	}

	OpenWebAppRunnable(LoadingController controller, WebModeInfo info) {
		this.controller = controller;
		this.info = info;
	}
}
