package unnamed;

/**
 * Posted by ActionThread when the result holds one action: starts it at once.
 */
final class SingleResultRunnable implements Runnable {
    private ActionThread host;
    private ActionItem item;

    SingleResultRunnable(ActionThread host, ActionItem item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void run() {
        // Activity and callback are read from the host when this runs, not copied when it is
        // posted.
        ActionLauncher.startAction(this.host.activity, this.item, this.host.callback);
    }
}
