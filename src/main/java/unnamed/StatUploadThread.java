package unnamed;

import android.content.Context;

import java.net.URLEncoder;

/**
 * Sends the stored usage events to the server (/stat/Upload, form field Events: a JSON array of the
 * event arrays) and removes them from the store only once the server has accepted them, so that
 * events whose upload the app's exit cut short go up at the next start. The final upload, at the
 * app's exit, also closes the session, so the next activity starts a new one.
 */
public final class StatUploadThread extends Thread {
    private final boolean isFinal;

    public StatUploadThread(boolean isFinal) {
        this.isFinal = isFinal;
    }

    @Override
    public void run() {
        Context context = StatState.appContext;
        // One upload at a time, so that no events are sent twice.
        synchronized (StatUploadThread.class) {
            String events = StatDispatcher.read();
            // An empty or unreadable store sends nothing and leaves pending as it was.
            if (!events.equals("")) {
                try {
                    String url = AppConfig.getBaseUrl(context, "") + "/stat/Upload." + AppConfig.EXTENSION + "?A=1"
                            + AppConfig.getCommonParams(context);
                    String body = "Events=" + URLEncoder.encode("[" + events.substring(0, events.length() - 1) + "]", "UTF-8");
                    if (!new ApiResponse(HttpClient.requestPost(context, url, body, new StringPair[0])).status.success) {
                        // A refusal goes to the catch, so the events stay stored for a later
                        // upload.
                        throw new RequestException("upload refused");
                    }
                    // Removes only what was sent; events appended during the request stay.
                    StatDispatcher.remove(events);
                    StatState.pending = false;
                } catch (Exception e) {
                    ContentHelper.logError("CNZZ", "upload: " + e.getMessage());
                }
            }
        }
        // Runs even when the upload failed or had nothing to send, so the session still closes.
        if (isFinal) {
            synchronized (StatState.class) {
                StatState.initialized = false;
            }
        }
    }
}
