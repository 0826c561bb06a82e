/*
 * Copies a CommodityDetail into the commodity detail page when run. The coupon, bargain and gift
 * actions and the related items are first stored on the page view. The listeners created here
 * (picture, promo, coupon, bargain, gift, share) read their actions and data back through this
 * object's fields. Most optional texts and sections are shown only when their string is non-empty
 * and set to View.GONE otherwise. The activity's top bar is refreshed last on every run.
 */
package unnamed;

import android.app.Activity;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.CommodityDetailPageView;

public final class CommodityDetailUpdater implements Runnable {
	/**
	 * These fields are package-visible so the listeners built in run can reach the page view, the
	 * activity and the detail.
	 */
	final CommodityDetailPageView view;
	final Activity activity;
	final CommodityDetail detail;

	public CommodityDetailUpdater(CommodityDetailPageView view,
			CommodityDetail detail, Activity activity) {
		this.view = view;
		this.detail = detail;
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (this.detail != null) {
			// These four setters run before the info check, so the actions are stored even when
			// info is null. The later null checks on the stored coupon, bargain and gift actions
			// depend on them.
			CommodityDetailPageView.setCouponAction(view, this.detail.coupon.action);
			CommodityDetailPageView.setBargainAction(view, this.detail.bargain.action);
			CommodityDetailPageView.setGiftAction(view, this.detail.gift.action);
			CommodityDetailPageView.setRelatedItems(view, this.detail.relatedItems);
			if (this.detail.info != null) {
				CommodityDetailPageView.setTopBar(view, this.detail.info.topBar);
				CommodityDetailPageView.setPicList(view, this.detail.info.picUrls);
				// Only the first picture becomes the main image, and only when its URL is
				// non-empty.
				if (!CommodityDetailPageView.getPicList(view)[0].equals("")) {
					// The square side is 95 percent of the screen width, using integer division.
					// For example, a 1080 px screen gives 102600 / 100 = 1026.
					int size = CommodityDetailPageView.getActivity(view).screenWidth*95/100;
					CommodityDetailPageView.getMainImage(view).getLayoutParams().width = size;
					CommodityDetailPageView.getMainImage(view).getLayoutParams().height = size;
					CommodityDetailPageView.getActivity(view).imageLoader.loadImage(activity,
							ContentHelper.buildResizedImageUrl(activity, CommodityDetailPageView.getPicList(view)[0], size, size),
							CommodityDetailPageView.getMainImage(view), CommodityDetailPageView.getActivity(view).defaultImage,
							0, 0, null, 0);
					CommodityDetailPageView.getMainImage(view).setOnClickListener(new PicListClickListener(this));
				}
				// Title, subtitle and price keep their previous text when the new value is empty;
				// they are not hidden.
				if (!this.detail.info.title.equals(""))
					CommodityDetailPageView.getTitleView(view).setText(this.detail.info.title);
				if (!this.detail.info.subtitle.equals(""))
					CommodityDetailPageView.getSubtitleView(view).setText(this.detail.info.subtitle);
				if (!this.detail.info.price.equals(""))
					CommodityDetailPageView.getPriceView(view).setText(this.detail.info.price);
				if (!this.detail.info.originalPrice.equals("")) {
					CommodityDetailPageView.getOriginalPriceView(view).setVisibility(0);
					CommodityDetailPageView.getOriginalPriceView(view).setText(this.detail.info.originalPrice);
					// Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG, so the original price is drawn
					// struck through.
					CommodityDetailPageView.getOriginalPriceView(view).getPaint().setFlags(
							16);
				} else {
					CommodityDetailPageView.getOriginalPriceView(view).setVisibility(8);
				}
				if (!this.detail.info.discount.equals("")) {
					CommodityDetailPageView.getDiscountView(view).setVisibility(0);
					CommodityDetailPageView.getDiscountView(view).setText(this.detail.info.discount);
				} else {
					CommodityDetailPageView.getDiscountView(view).setVisibility(8);
				}
				if (!this.detail.info.sales.equals("")) {
					CommodityDetailPageView.getSalesView(view).setVisibility(0);
					CommodityDetailPageView.getSalesView(view).setText(this.detail.info.sales);
				} else {
					CommodityDetailPageView.getSalesView(view).setVisibility(8);
				}
				if (!this.detail.info.remark.equals("")) {
					CommodityDetailPageView.getRemarkView(view).setVisibility(0);
					CommodityDetailPageView.getRemarkView(view).setText(this.detail.info.remark);
				} else {
					CommodityDetailPageView.getRemarkView(view).setVisibility(8);
				}
				// The promo button is shown only when its description exists, a promo action is
				// stored on the view, and the description is marked visible; otherwise it is GONE.
				if ((this.detail.info.promoButton != null)
						&& (CommodityDetailPageView.getPromoAction(view) != null))
					if (this.detail.info.promoButton.visible) {
						CommodityDetailPageView.getPromoButton(view).setVisibility(0);
						CommodityDetailPageView.getPromoButton(view).setClickable(true);
						CommodityDetailPageView.getPromoButtonText(view).setText(this.detail.info.promoButton.text);
						if (!this.detail.info.promoButton.disabled) {
							// Styles 0 to 2 pick a background; any other style leaves the current
							// background in place.
							switch (this.detail.info.promoButton.style) {
							case 0:
								CommodityDetailPageView.getPromoButton(view).setBackgroundResource(R.drawable.detail_btn_style0);
								break;
							case 1:
								CommodityDetailPageView.getPromoButton(view).setBackgroundResource(R.drawable.detail_btn_style1);
								break;
							case 2:
								CommodityDetailPageView.getPromoButton(view).setBackgroundResource(R.drawable.detail_btn_style2);
								break;
							}
							CommodityDetailPageView.getPromoButton(view).setOnClickListener(new PromoButtonListener(this));
						} else {
							// A disabled button stays visible and clickable but gets style 0 and
							// no click listener from this call.
							CommodityDetailPageView.getPromoButton(view).setBackgroundResource(R.drawable.detail_btn_style0);
						}
					} else {
						CommodityDetailPageView.getPromoButton(view).setVisibility(8);
					}
				else {
					CommodityDetailPageView.getPromoButton(view).setVisibility(8);
				}

				// The whole coupon block hides when its title is empty. Its click listener is
				// attached only if a coupon action was stored above.
				if (this.detail.coupon.title.equals(""))
					CommodityDetailPageView.getCouponLayout(view).setVisibility(8);
				else {
					CommodityDetailPageView.getCouponLayout(view).setVisibility(0);

					if (!this.detail.coupon.title.equals(""))
						CommodityDetailPageView.getCouponTitleView(view).setText(this.detail.coupon.title);
					if (!this.detail.coupon.description.equals(""))
						CommodityDetailPageView.getCouponDescriptionView(view).setText(this.detail.coupon.description);
					if (!this.detail.coupon.note.equals(""))
						CommodityDetailPageView.getCouponNoteView(view).setText(this.detail.coupon.note);
					if (CommodityDetailPageView.getCouponAction(view) != null)
						CommodityDetailPageView.getCouponLayout(view).setOnClickListener(new CouponButtonListener(this));
				}
				// Same rules as the promo button: a missing description, a missing action or
				// visible set to false hides the bargain button.
				if ((this.detail.bargain.button == null)
						|| (CommodityDetailPageView.getBargainAction(view) == null)) {
					CommodityDetailPageView.getBargainButton(view).setVisibility(8);
				} else if (this.detail.bargain.button.visible) {
					CommodityDetailPageView.getBargainButton(view).setVisibility(0);
					CommodityDetailPageView.getBargainButton(view).setClickable(true);
					CommodityDetailPageView.getBargainButtonText(view).setText(this.detail.bargain.button.text);
					if (!this.detail.bargain.button.disabled) {
						switch (this.detail.bargain.button.style) {
						case 0:
							CommodityDetailPageView.getBargainButton(view).setBackgroundResource(R.drawable.detail_btn_style0);
							break;
						case 1:
							CommodityDetailPageView.getBargainButton(view).setBackgroundResource(R.drawable.detail_btn_style1);
							break;
						case 2:
							CommodityDetailPageView.getBargainButton(view).setBackgroundResource(R.drawable.detail_btn_style2);
							break;
						}
						CommodityDetailPageView.getBargainButton(view).setOnClickListener(new BargainButtonListener(
								this));
					} else {
						CommodityDetailPageView.getBargainButton(view).setBackgroundResource(R.drawable.detail_btn_style0);
					}
				} else {
					CommodityDetailPageView.getBargainButton(view).setVisibility(8);
				}
				// A non-empty title shows the gift block. The gift image is sized from the gift
				// image view's current width.
				if (this.detail.gift.title.equals("")) {
					CommodityDetailPageView.getGiftLayout(view).setVisibility(8);
				} else {
					CommodityDetailPageView.getGiftLayout(view).setVisibility(0);
					if (!this.detail.gift.imageUrl.equals("")) {
						int size = FileNames.dipToPx(activity, CommodityDetailPageView.getGiftImage(view).getWidth());
						CommodityDetailPageView.getActivity(view).imageLoader.loadImage(
								activity,
								ContentHelper.buildResizedImageUrl(activity,
										this.detail.gift.imageUrl, size, size),
								CommodityDetailPageView.getGiftImage(view), CommodityDetailPageView.getActivity(view).defaultImage,
								0, 0, null, 0);
					}
					if (!this.detail.gift.title.equals(""))
						CommodityDetailPageView.getGiftTitleView(view).setText(this.detail.gift.title);
					if (!this.detail.gift.icon.equals("")) {
						// a bundled drawable is used when one matches, otherwise the icon is loaded remotely
						int resId = FileNames.getDrawableId(CommodityDetailPageView.getActivity(view),
								this.detail.gift.icon);
						if (resId == 0)
							CommodityDetailPageView.getActivity(view).imageLoader.loadImage(activity, this.detail.gift.icon,
									CommodityDetailPageView.getGiftIcon(view),
									CommodityDetailPageView.getActivity(view).defaultImage,
									CommodityDetailPageView.getGiftIcon(view).getWidth(),
									CommodityDetailPageView.getGiftIcon(view).getHeight(),
									"png",
									1);
						else {
							CommodityDetailPageView.getGiftIcon(view).setImageResource(resId);
						}
					}
					if (CommodityDetailPageView.getGiftAction(view) != null)
						CommodityDetailPageView.getGiftEntry(view).setOnClickListener(new GiftButtonListener(this));
				}
				// The related list is hidden when there are no items or the first item has no
				// image URL. Otherwise a ThumbnailAdapter reads the items stored on the view.
				if ((this.detail.relatedItems == null) || (this.detail.relatedItems.size() == 0) || (((ImageItem)this.detail.relatedItems.get(0)).imageUrl.equals("")))
					CommodityDetailPageView.getRelatedLayout(view).setVisibility(8);
				else {
					CommodityDetailPageView.getRelatedLayout(view).setVisibility(0);
					ThumbnailAdapter adapter = new ThumbnailAdapter(view,
							CommodityDetailPageView.getActivity(view));
					CommodityDetailPageView.getRelatedList(view).setAdapter(adapter);
				}

				// The share button is set up whenever info exists; ShareClickListener reads the
				// title and pictures from this detail at click time.
				CommodityDetailPageView.getShareButton(view).setImageResource(R.drawable.detail_share_icon);
				CommodityDetailPageView.getShareButton(view).setOnClickListener(new ShareClickListener(this));
			}
		}
		// This runs even when detail is null, so the top bar is always refreshed from the view's
		// current top bar.
		CommodityDetailPageView.getActivity(view).updateTopBar(CommodityDetailPageView.getTopBar(view));
	}
}
