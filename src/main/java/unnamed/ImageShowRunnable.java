package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows a loaded image in its view, unless the view has been asked for another image since.
 */
final class ImageShowRunnable implements Runnable {
    private ImageLoader loader;
    private String key;
    private ImageView view;
    private Bitmap bitmap;

    ImageShowRunnable(ImageLoader loader, String key, ImageView view, Bitmap bitmap) {
        this.loader = loader;
        this.key = key;
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // Compared against the latest key for this view. A recycled row asked for another image
        // since keeps that one.
        if (key.equals(loader.requests.get(view))) {
            view.setImageBitmap(bitmap);
        }
    }
}
