/*
 * Opens the promo action when the promo button is clicked. The action is read from the page view
 * at click time and launched with the updater's activity.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.CommodityDetailPageView;

final class PromoButtonListener implements View.OnClickListener {
	private CommodityDetailUpdater updater;

	PromoButtonListener(
			CommodityDetailUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.startAction(this.updater.activity,
				CommodityDetailPageView.getPromoAction(this.updater.view), null);
	}
}
