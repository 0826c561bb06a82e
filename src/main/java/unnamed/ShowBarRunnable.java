/*
 * Shows the main activity's banner in the content's banner colour. It then schedules the
 * hide-banner runnable after the banner's duration, which postDelayed takes in milliseconds.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.main;

final class ShowBarRunnable implements Runnable {
	private LoadingController controller;

	@Override
	public final void run() {
		main.getBanner(controller.activity).setBackgroundColor(main.getContent(controller.activity).banner.color);
		main.getBanner(controller.activity).setVisibility(View.VISIBLE);
		main.getHandler(controller.activity).postDelayed(main.getHideBannerRunnable(controller.activity),
				main.getContent(controller.activity).banner.duration);
	}

	ShowBarRunnable(LoadingController controller) {
		this.controller = controller;
	}
}
