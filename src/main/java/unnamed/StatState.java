package unnamed;

import android.content.Context;

/**
 * The statistics session of this process. ContentHelper.initStatistics starts it; its lock is
 * this class, which also guards the event store.
 */
public final class StatState {
    /**
     * Cleared by a final StatUploadThread, under this class's lock, so the next activity starts a
     * new session.
     */
    public static boolean initialized;

    /** When the session started, in ms. */
    public static long startTime;

    public static Context appContext;

    /** Events of an ended session wait in the store for an upload. */
    public static boolean pending;
}
