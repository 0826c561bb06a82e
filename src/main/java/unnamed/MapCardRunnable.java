/*
 * Copies the activity's current card into the header views and starts loading the image at the
 * activity's image size. It sets the title, subtitle, address and phone texts, hooks the call
 * button to the dialer listener and puts the card title in the title bar.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.MapCardActivity;

public final class MapCardRunnable implements Runnable {
	final MapCardActivity activity;

	public MapCardRunnable(MapCardActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void run() {
		// ContentHelper rewrites the image URL for the width and height the activity reports, and
		// defaultImage is passed to the loader along with the target view.
		this.activity.imageLoader.loadImage(this.activity, ContentHelper.buildResizedImageUrl(this.activity, MapCardActivity.getCard(this.activity).imageUrl, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity)), MapCardActivity.getCardImage(this.activity), this.activity.defaultImage, 0, 0, null, 0);
		MapCardActivity.getTitleView(this.activity).setText(MapCardActivity.getCard(this.activity).title);
		MapCardActivity.getSubtitleView(this.activity).setText(MapCardActivity.getCard(this.activity).subtitle);
		MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCard(this.activity).address);
		MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCard(this.activity).phone);
		MapCardActivity.getCallButton(this.activity).setOnClickListener(new DialClickListener(this));
		this.activity.setTitleText(MapCardActivity.getCard(this.activity).title, null);
    }
}
