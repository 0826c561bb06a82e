package unnamed;

/**
 * A RefreshListener whose implementors override the one of these steps they need: the activity's
 * onRefresh runs call, which runs onCallback, which runs onComplete.
 */
public interface Callback extends RefreshListener {
    /**
     * Overriding one step replaces every later step in the chain, unless the override calls on
     * itself.
     */
    default void onRefresh() {
        call();
    }

    default void call() {
        onCallback();
    }

    default void onCallback() {
        onComplete();
    }

    /**
     * The end of the chain. It does nothing unless overridden.
     */
    default void onComplete() {
    }
}
