package unnamed;

/**
 * The kinds of the app's own usage events; getValue is the code an event array starts with.
 */
public enum StatEventType {
    /**
     * These codes go to the server as each event's first element; don't renumber them.
     */
    SESSION_START(1), ACTIVITY_CREATE(2), ACTIVITY_RESUME(3), ACTIVITY_PAUSE(4), SESSION_END(5);

    private final int value;

    StatEventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
