package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Records the usage events on its own thread, in the order they are sent, into the event store: a
 * file of the app holding the event arrays, each followed by a comma, which StatUploadThread sends
 * to the server.
 */
public final class StatDispatcher extends Handler {
    /**
     * Made lazily by getInstance, on a looper thread of its own that is never quit.
     */
    private static StatDispatcher instance;
    /**
     * Events not yet written to the store; touched only on the dispatcher thread.
     */
    private final ArrayList<String> buffer = new ArrayList<String>();
    /**
     * Messages sent but not yet handled. send raises it before posting and handleMessage lowers it
     * last.
     */
    private int queued;

    private StatDispatcher(Looper looper) {
        super(looper);
    }

    public static synchronized StatDispatcher getInstance() {
        if (instance == null) {
            HandlerThread thread = new HandlerThread("StatDispatcher");
            thread.start();
            instance = new StatDispatcher(thread.getLooper());
        }
        return instance;
    }

    /**
     * what 3 starts a session (and sends what an earlier session left in the store), what 1 records
     * the event array obj. arg1 1 writes the store now rather than with the next written event;
     * arg2 1 ends the session, so the store is due for upload.
     */
    public void send(int what, int arg1, int arg2, String obj) {
        synchronized (this) {
            // Counted before posting, so isBusy cannot read 0 between a send and its handling.
            queued++;
        }
        sendMessage(obtainMessage(what, arg1, arg2, obj));
    }

    /** Whether sent messages are still being recorded. */
    public synchronized boolean isBusy() {
        return queued > 0;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 3) {
            // A store left at start belongs to an earlier session: it is marked pending and
            // uploaded in the background. Events appended meanwhile survive, since remove takes
            // off only what was read.
            if (store().exists()) {
                StatState.pending = true;
                new StatUploadThread(false).start();
            }
            JSONArray event = new JSONArray();
            event.put(StatEventType.SESSION_START.getValue());
            event.put("SessionStartEvent");
            event.put(StatState.startTime);
            event.put(new JSONObject());
            // The session start is only buffered; it reaches the store with the next message whose
            // arg1 is 1.
            buffer.add(event.toString());
        } else {
            buffer.add((String) msg.obj);
        }
        if (msg.arg1 == 1) {
            StringBuilder lines = new StringBuilder();
            for (String line : buffer) {
                // Each event is followed by ",\n", the form read() and remove() work on.
                lines.append(line).append(",\n");
            }
            buffer.clear();
            // Written only when arg1 is 1; until then events live in memory and end with the
            // process.
            append(lines.toString());
        }
        if (msg.arg2 == 1) {
            StatState.pending = true;
        }
        // Lowered after any write, so isBusy turns false only once this message's events are in
        // the store.
        synchronized (this) {
            queued--;
        }
    }

    private static File store() {
        return new File(StatState.appContext.getFilesDir(), "stat_events");
    }

    /** Adds comma-terminated events to the store. */
    static void append(String events) {
        // StatState.class is the lock shared with read and remove, so an append cannot fall
        // between remove's delete and its re-append.
        synchronized (StatState.class) {
            try {
                FileWriter out = new FileWriter(store(), true);
                out.write(events);
                out.close();
            } catch (Exception e) {
                // A failed write is only logged. The buffer is already cleared, so those events
                // are gone.
                ContentHelper.logError("CNZZ", "store: " + e);
            }
        }
    }

    /** The store's comma-terminated events ("" when it holds none); they stay there until removed. */
    static String read() {
        synchronized (StatState.class) {
            if (!store().exists()) {
                return "";
            }
            try {
                return ContentHelper.readStream(new FileInputStream(store()));
            } catch (Exception e) {
                // An unreadable store reads as empty, so nothing is uploaded or removed.
                return "";
            }
        }
    }

    /** Removes events, as read before, from the head of the store; what was added since stays. */
    static void remove(String events) {
        synchronized (StatState.class) {
            // events must be a head of the store as it reads now. Example: "A,\nB,\n" was uploaded
            // and "C,\n" appended since; rest is "C,\n", which is written back.
            String rest = read().substring(events.length());
            store().delete();
            if (!rest.equals("")) {
                append(rest);
            }
        }
    }
}
