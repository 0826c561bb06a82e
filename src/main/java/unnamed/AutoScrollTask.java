/*
 * Runnable that pages a GalleryBanner back and forth every 3 seconds until the thread running it
 * is interrupted during its sleep. Direction lives in the banner's autoFlip flag, which starts
 * true: true scrolls backward, false forward, and the flag flips once the selection reaches either
 * end.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;

import java.util.ArrayList;

public final class AutoScrollTask implements Runnable {

    private GalleryBanner gallery;

    private ArrayList items;

    private ModuleConfig config;

    public AutoScrollTask(ModulePageLayout layout, GalleryBanner galleryBanner, ArrayList items, ModuleConfig config) {

        gallery = galleryBanner;
        this.items = items;
        this.config = config;
    }

    /**
     * Loops on the thread that runs it until that thread is interrupted.
     */
    public final void run() {

        while (true) {

            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                return;
            }

            if (!gallery.autoFlip) {

                gallery.gallery.scrollNext();
                // After the forward step, the end position shrinks by columnCount when there is
                // more than one column. With 10 items and columnCount 3, the direction turns at
                // position 10-1-3 = 6; with columnCount 1 it turns at 9.
                if (gallery.gallery.getSelectedItemPosition() >= (items.size() - 1
                        - ((config.columnCount > 1) ? config.columnCount : 0))) {
                    gallery.autoFlip = !gallery.autoFlip;
                }

            } else {

                gallery.gallery.scrollPrevious();
                if (gallery.gallery.getSelectedItemPosition() <= 0) {
                    gallery.autoFlip = !gallery.autoFlip;
                }
            }
        }

    }
}
