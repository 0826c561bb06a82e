package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import java.net.URLEncoder;

/**
 * Runs after a page has loaded in one of the app's web views: asks the server for that page's
 * status (/content/UrlStatus, parameter URL) and shows a refusal (a page that needs a login, say)
 * with the actions the server offers. The int is how long that answer may be cached, in seconds.
 */
public final class PageLoadTask extends AsyncTask<Object, Object, UrlStatusResult> {
    private Activity activity;
    private String url;
    private int cacheTime;

    public PageLoadTask(Activity activity, String url, int cacheTime) {
        this.activity = activity;
        this.url = url;
        this.cacheTime = cacheTime;
    }

    @Override
    protected UrlStatusResult doInBackground(Object... params) {
        // URLs that do not start with http, such as local files or data and about pages, get no
        // status request and no message.
        if (!url.startsWith("http")) {
            return null;
        }
        try {
            // The URL is percent-encoded as a single query value. The boolean argument turns
            // caching on only when cacheTime is positive.
            return new UrlStatusResult(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/content/UrlStatus."
                    + AppConfig.EXTENSION + "?URL=" + URLEncoder.encode(url, "UTF-8") + AppConfig.getCommonParams(activity),
                    cacheTime, cacheTime > 0, false));
        } catch (Exception e) {
            // Any failure, whether network or parsing, is only logged and returns null, so the
            // user sees nothing.
            ContentHelper.logDebug("PageLoadTask", url + ": " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(UrlStatusResult status) {
        // Only a refusal with a non-empty message is shown. A success or a refusal with a blank
        // message stays silent.
        if (status != null && !status.statusInfo.success && !status.statusInfo.message.equals("")) {
            ActionLauncher.showMessage(activity, status.statusInfo.message, status.statusInfo);
        }
    }
}
