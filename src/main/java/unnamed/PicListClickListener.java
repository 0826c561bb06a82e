/*
 * Opens the album screen when the main product image is clicked. The page's picture URL array is
 * passed as the piclist extra, and isExtends is set to true. The array is read from the page view
 * at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.AlbumActivity;
import cn.raldevex.maimaibao.client1557291.view.CommodityDetailPageView;

final class PicListClickListener implements View.OnClickListener {
	private CommodityDetailUpdater updater;

	PicListClickListener(
			CommodityDetailUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(View view) {
		Intent localIntent = new Intent(CommodityDetailPageView
				.getActivity(updater.view), AlbumActivity.class);
		localIntent.putExtra("isExtends", true);
		localIntent.putExtra("piclist", CommodityDetailPageView.getPicList(updater.view));
		CommodityDetailPageView.getActivity(updater.view).startActivity(
				localIntent);
	}
}
