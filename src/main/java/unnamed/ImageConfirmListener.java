package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Yes button of the "img:" link dialog: saves the image through ImageDownloadTask.
 */
public final class ImageConfirmListener implements DialogInterface.OnClickListener {
    private Context context;
    private String url;

    public ImageConfirmListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Starts the download whatever button index arrives, so it belongs on the yes button only.
        new ImageDownloadTask(context, url).execute(new Object[0]);
    }
}
