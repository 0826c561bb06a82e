package unnamed;

import cn.raldevex.maimaibao.client1557291.component.MyGallery;

/**
 * One auto-scroll step of a gallery, run on its UI thread: slides to the neighbouring picture as
 * the arrow key keyCode does.
 */
public final class GalleryKeyRunnable implements Runnable {
    private MyGallery gallery;
    private int keyCode;

    /**
     * keyCode is fixed at construction, so one instance always scrolls the same way.
     */
    public GalleryKeyRunnable(MyGallery gallery, int keyCode) {
        this.gallery = gallery;
        this.keyCode = keyCode;
    }

    @Override
    public final void run() {
        gallery.onKeyDown(keyCode, null);
    }
}
