/*
 * Opens the coupon action when the coupon block is clicked. The action is read from the page view
 * at click time and launched with the updater's activity.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.CommodityDetailPageView;

final class CouponButtonListener implements View.OnClickListener {
	private CommodityDetailUpdater updater;

	CouponButtonListener(
			CommodityDetailUpdater paramDetailUpdater) {
		this.updater = paramDetailUpdater;
	}

	@Override
	public final void onClick(View paramView) {
		ActionLauncher.startAction(this.updater.activity,
				CommodityDetailPageView.getCouponAction(this.updater.view), null);
	}
}
