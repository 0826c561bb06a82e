package unnamed;

/**
 * Registered with BaseActivity.addListener: called when the activity is asked to reload (a page it
 * started answers with result code 2), so a view fetches its data again.
 */
public interface ReloadListener {
    /**
     * Called on every reload request, so it may run many times.
     */
    void onReload();
}
