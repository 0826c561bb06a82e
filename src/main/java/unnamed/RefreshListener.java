package unnamed;

/**
 * Registered with BaseActivity.addListener: called when the activity comes back to the front, so a
 * view shows its page's title and top bar again.
 */
public interface RefreshListener {
    /**
     * Called on every return to the front, so it may run many times.
     */
    void onRefresh();
}
