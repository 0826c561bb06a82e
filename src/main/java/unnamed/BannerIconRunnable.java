package unnamed;

import android.widget.ImageView;

/**
 * Starts loading the banner's icon into icon, on the UI thread as its task needs.
 */
final class BannerIconRunnable implements Runnable {
	private LoadingController controller;
	private ImageView icon;
	private ZidItemsResult.Banner banner;

	@Override
	public final void run() {
		// The banner's iconUrl and actions are read when this runs, not when it was built.
		new IconLoadTask(controller.activity, controller.activity, icon, banner.actions)
				.execute(new String[] { banner.iconUrl });
	}

	BannerIconRunnable(LoadingController controller, ImageView icon, ZidItemsResult.Banner banner) {
		this.controller = controller;
		this.icon = icon;
		this.banner = banner;
	}
}
