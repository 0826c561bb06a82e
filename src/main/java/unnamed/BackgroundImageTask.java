package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Downloads a page's background image, at the screen's width, and sets it as the background of
 * the page's view; a failed download leaves the background as it was.
 */
public final class BackgroundImageTask extends AsyncTask<Object, Object, Bitmap> {
    private Activity activity;
    private View view;
    private String url;

    public BackgroundImageTask(Activity activity, View view, String url) {
        this.activity = activity;
        this.view = view;
        this.url = url;
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        try {
            // The image is asked for at the display's pixel width, so it is not fetched wider than
            // it can show.
            int width = activity.getWindowManager().getDefaultDisplay().getWidth();
            return HttpClient.downloadBitmap(activity, ContentHelper.buildResizedImageUrl(activity, url, width, 0));
        } catch (Exception e) {
            // A failure is only logged. The null result leaves the current background in place.
            ContentHelper.logDebug("BackgroundImageTask", url + ": " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            // Runs on the UI thread, where views may be changed.
            view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
        }
    }
}
