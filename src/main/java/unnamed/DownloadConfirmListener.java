package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Yes button of the "down:" link and download prompts: hands the URL to whichever app views it
 * (the browser downloads it).
 */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private String url;
    private Activity activity;

    /**
     * activity must still be alive when the button is pressed, because it starts the viewer then.
     */
    public DownloadConfirmListener(String url, Activity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The URL is parsed as given. If no app can view it, startActivity throws.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
