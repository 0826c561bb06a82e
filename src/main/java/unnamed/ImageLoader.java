package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images off the UI thread into ImageViews, through a memory cache shared by all loaders and
 * a file cache in the app's cache folder. A view shows only the image last asked for it, so a
 * recycled list row never gets the picture of the row it showed before.
 */
public class ImageLoader {
    /**
     * Shared by all loaders and sized to an eighth of maxMemory, e.g. 67108864 for a
     * 536870912-byte heap.
     */
    static final BitmapCache memory = new BitmapCache((int) (Runtime.getRuntime().maxMemory() / 8));
    /**
     * At most three loads run at once across all loaders; further jobs wait in the pool's queue.
     */
    private static final ExecutorService workers = Executors.newFixedThreadPool(3);
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Weak keys, so entries of views that are gone do not keep those views alive.
     */
    final Map<ImageView, String> requests = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    private final Context context;

    public ImageLoader(Context context) {
        // The application context, so a loader keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Shows url in view, the placeholder (or nothing) until it is loaded. Positive w and h bound the
     * image's size, keeping its shape; flag 1 makes it exactly w x h. fmt "png" keeps the cached copy
     * lossless (icons with transparency), otherwise it is kept as JPEG.
     */
    public void loadImage(Context ctx, String url, ImageView view, Bitmap placeholder, int w, int h, String fmt, int flag) {
        // Size and flag are part of the key, e.g. "u|100x80|1". The same url at another size is a
        // separate memory entry and file.
        String key = url + "|" + w + "x" + h + "|" + flag;
        // Recorded before the cache check, so a pending job for an older key on this view no
        // longer shows its image.
        requests.put(view, key);
        Bitmap cached = memory.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        view.setImageBitmap(placeholder);
        workers.execute(new ImageLoadJob(this, url, key, view, w, h, "png".equals(fmt), flag == 1));
    }

    // From the file cache, else downloaded, sized and written there; null when it cannot be had.
    Bitmap load(String url, String key, int w, int h, boolean png, boolean exact) {
        // The file name comes from the whole key. A file hit is decoded as stored and not scaled
        // again.
        File file = new File(context.getCacheDir(), "img-" + FileNames.hash(key));
        if (file.exists()) {
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        try {
            Bitmap bitmap = HttpClient.downloadBitmap(context, url);
            // Only positive bounds count; the smaller ratio wins. E.g. 400x300 with w=100, h=0
            // gives min(0.25, 1) = 0.25, so 100x75.
            float scale = Math.min(w > 0 ? (float) w / bitmap.getWidth() : 1, h > 0 ? (float) h / bitmap.getHeight() : 1);
            // exact stretches to w x h without keeping the shape, and only when both are positive.
            if (exact && w > 0 && h > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            } else if (scale < 1) {
                // Never enlarges (scale < 1 only). max(1, ...) keeps a side from reaching 0, e.g.
                // 1000x2 at 0.1 gives 100x1.
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                        Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            }
            FileOutputStream out = new FileOutputStream(file);
            // Quality 90 matters for JPEG only; PNG is lossless and ignores it.
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return bitmap;
        } catch (Exception e) {
            // Any failure to download, scale or write gives null, and the view keeps its
            // placeholder.
            ContentHelper.logDebug("ImageLoader", url + ": " + e.getMessage());
            return null;
        }
    }
}
