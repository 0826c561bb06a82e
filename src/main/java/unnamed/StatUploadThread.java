package unnamed;

import android.content.Context;

import java.net.URLEncoder;

/**
 * Sends the stored usage events to the server (/stat/Upload, form field Events: a JSON array of the
 * event arrays) and puts them back into the store when that fails. The final upload, at the app's
 * exit, also closes the session, so the next activity starts a new one.
 */
public final class StatUploadThread extends Thread {
    private final boolean isFinal;

    public StatUploadThread(boolean isFinal) {
        this.isFinal = isFinal;
    }

    @Override
    public void run() {
        Context context = StatState.appContext;
        String events = StatDispatcher.take();
        if (!events.equals("")) {
            try {
                String url = AppConfig.getBaseUrl(context, "") + "/stat/Upload." + AppConfig.EXTENSION + "?A=1"
                        + AppConfig.getCommonParams(context);
                String body = "Events=" + URLEncoder.encode("[" + events.substring(0, events.length() - 1) + "]", "UTF-8");
                if (!new ApiResponse(HttpClient.requestPost(context, url, body, new StringPair[0])).status.success) {
                    throw new RequestException("upload refused");
                }
                StatState.pending = false;
            } catch (Exception e) {
                ContentHelper.logError("CNZZ", "upload: " + e.getMessage());
                StatDispatcher.append(events);
            }
        }
        if (isFinal) {
            synchronized (StatState.class) {
                StatState.initialized = false;
            }
        }
    }
}
