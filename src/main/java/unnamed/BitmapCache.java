package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * ImageLoader's memory cache: loaded images by their key, bounded by their bytes.
 */
final class BitmapCache extends LruCache<String, Bitmap> {
    BitmapCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // Counting bytes makes maxBytes a memory bound, not an image count. A 100×100 ARGB_8888
        // image counts 40000.
        return bitmap.getByteCount();
    }
}
