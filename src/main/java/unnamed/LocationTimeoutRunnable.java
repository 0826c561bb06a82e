package unnamed;

import cn.raldevex.maimaibao.client1557291.main;

/**
 * Posted delayed when main asks for a location: loads the home without a fix if none has started
 * the load by then.
 */
public final class LocationTimeoutRunnable implements Runnable {
    private main activity;

    public LocationTimeoutRunnable(main activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The loading flag is set before starting, so a second run of this check does nothing.
        if (main.getContent(activity) == null && !main.isLoading(activity)) {
            main.setLoading(activity, true);
            new Thread(main.getContentLoader(activity)).start();
        }
    }
}
