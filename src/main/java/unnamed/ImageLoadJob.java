package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Loads one image of an ImageLoader on its worker thread, keeps it in the memory cache and hands
 * it to its view on the UI thread (ImageShowRunnable).
 */
final class ImageLoadJob implements Runnable {
    private ImageLoader loader;
    private String url;
    private String key;
    private ImageView view;
    private int width;
    private int height;
    private boolean png;
    private boolean exact;

    ImageLoadJob(ImageLoader loader, String url, String key, ImageView view, int width, int height, boolean png, boolean exact) {
        this.loader = loader;
        this.url = url;
        this.key = key;
        this.view = view;
        this.width = width;
        this.height = height;
        this.png = png;
        this.exact = exact;
    }

    @Override
    public final void run() {
        // Blocking download and scaling, run on a worker of ImageLoader's pool.
        Bitmap bitmap = loader.load(url, key, width, height, png, exact);
        if (bitmap != null) {
            // Cached before the post so a later request for the same key hits memory. A null
            // result leaves the placeholder showing.
            ImageLoader.memory.put(key, bitmap);
            // The view is touched only on the main thread. ImageShowRunnable drops the image if
            // the view was asked for another key meanwhile.
            loader.handler.post(new ImageShowRunnable(loader, key, view, bitmap));
        }
    }
}
