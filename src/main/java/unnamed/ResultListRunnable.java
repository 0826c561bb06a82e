package unnamed;

/**
 * Posted by ActionThread when the result holds several actions: lets the user choose one.
 */
final class ResultListRunnable implements Runnable {
    private ActionThread host;
    private ActionResult result;

    ResultListRunnable(ActionThread host, ActionResult result) {
        this.host = host;
        this.result = result;
    }

    @Override
    public final void run() {
        // Shows a dialog, so it has to run on the UI thread. The host's callback is passed on
        // unchanged.
        ActionLauncher.showActionChooser(this.host.activity, this.result.items, this.host.callback);
    }
}
