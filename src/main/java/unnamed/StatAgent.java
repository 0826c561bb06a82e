package unnamed;

import android.app.Activity;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Records an activity's create, resume and pause as usage events of the current session.
 */
public final class StatAgent {
    public static void onCreate(Activity activity) {
        // write 0: the event waits in the dispatcher's buffer until a written event flushes it.
        record(activity, StatEventType.ACTIVITY_CREATE, "ActivityCreateEvent", 0);
    }

    public static void onResume(Activity activity) {
        record(activity, StatEventType.ACTIVITY_RESUME, "ActivityResumeEvent", 0);
    }

    /** Written at once: after a pause the process may end without another event. */
    public static void onPause(Activity activity) {
        record(activity, StatEventType.ACTIVITY_PAUSE, "ActivityPauseEvent", 1);
    }

    // The same positional array as the session end: type code, name, time in ms, attributes.
    private static void record(Activity activity, StatEventType type, String name, int write) {
        JSONArray event = new JSONArray();
        event.put(type.getValue());
        event.put(name);
        event.put(System.currentTimeMillis());
        event.put(new JSONObject(Collections.singletonMap("Activity", activity.getClass().getSimpleName())));
        // what 1 records the array, and write becomes arg1, so only a pause writes the store at
        // once. arg2 is 0: no activity event ends the session.
        StatDispatcher.getInstance().send(1, write, 0, event.toString());
    }
}
