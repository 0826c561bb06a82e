package unnamed;

/**
 * A ReloadListener whose implementors override the one of these steps they need: the activity's
 * onReload runs onEvent, which runs onComplete.
 */
public interface Listener extends ReloadListener {
    default void onReload() {
        onEvent();
    }

    default void onEvent() {
        onComplete();
    }

    /**
     * Empty by default, so an implementor overriding nothing makes reload do nothing.
     */
    default void onComplete() {
    }
}
