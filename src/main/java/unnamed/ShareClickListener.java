/*
 * Opens the share screen with the page's share action, the product title and its first picture
 * URL. An empty picture array sends an empty string as ImageURL instead of indexing past the end.
 * Title and pictures are read from the updater's detail at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.ShareActivity;
import cn.raldevex.maimaibao.client1557291.view.CommodityDetailPageView;

final class ShareClickListener implements View.OnClickListener {
	private CommodityDetailUpdater updater;

	ShareClickListener(
			CommodityDetailUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(View view) {
		Intent localIntent = new Intent(CommodityDetailPageView
				.getActivity(updater.view), ShareActivity.class);
		localIntent.putExtra("ActionItem", CommodityDetailPageView
				.getShareAction(updater.view));
		localIntent.putExtra("Title",
				this.updater.detail.info.title);
		localIntent
				.putExtra(
						"ImageURL",
						this.updater.detail.info.picUrls.length > 0 ? this.updater.detail.info.picUrls[0]
								: "");
		CommodityDetailPageView.getActivity(updater.view).startActivity(
				localIntent);
	}
}
