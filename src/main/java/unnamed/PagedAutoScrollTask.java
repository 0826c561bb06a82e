/*
 * Runnable that pages a PagedGalleryBanner back and forth every 3 seconds, using the banner's
 * autoFlip flag as direction: false scrolls forward, true scrolls backward. It stops when
 * interrupted during its sleep.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;

import java.util.ArrayList;

public final class PagedAutoScrollTask implements Runnable {

	private PagedGalleryBanner gallery;

	private ArrayList items;

	public PagedAutoScrollTask(ModulePageLayout layout, PagedGalleryBanner banner, ArrayList items) {

		this.gallery = banner;
		this.items = items;
	}

	/**
	 * Steps every 3 seconds until the thread that runs it is interrupted.
	 */
	public final void run() {

		while (true) {

			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				return;
			}

			// position before scrolling decides when to reverse direction
			int selectedPosition = gallery.gallery.getSelectedItemPosition();

			if (!gallery.autoFlip) {

				gallery.gallery.scrollNext();
				// The test uses the position from before the scroll, so the turn comes one tick
				// after the end is reached. With 5 items, a step moves 3 to 4; on the next tick,
				// scrollNext runs again at 4 and the flag flips.
				if (selectedPosition >= (items.size() - 1)) {
					gallery.autoFlip = !gallery.autoFlip;
				}

			} else {

				gallery.gallery.scrollPrevious();
				if (selectedPosition <= 0) {
					gallery.autoFlip = !gallery.autoFlip;
				}
			}
		}

	}
}
