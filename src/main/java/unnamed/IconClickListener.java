/*
 * On a tap of the loaded icon, cancels the banner's scheduled hide, hides the banner at once and
 * starts the first ActionItem in the task's list. An empty list makes the tap do nothing.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.main;

final class IconClickListener implements View.OnClickListener {
	private IconLoadTask task;

	@Override
	public final void onClick(View v) {
		if (this.task.urls.size() > 0) {
			main.getHandler(this.task.activity).removeCallbacks(
					main.getHideBannerRunnable(this.task.activity));
			main.getBanner(this.task.activity).setVisibility(View.GONE);
			ActionLauncher.startAction(this.task.activity,
					((ActionItem) (this.task.urls.get(0))), null);
		}
	}

	IconClickListener(IconLoadTask task) {
		this.task = task;
	}
}
