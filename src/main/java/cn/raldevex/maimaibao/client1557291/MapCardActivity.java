/*
 * Holds the shop card from extra "Category" and the views that show it. The header view built in
 * onCreate and the helper classes reach these fields only through the static getters and setters.
 * initCard needs the container set first, because it looks up the call button inside it, and then
 * posts MapCardRunnable so the views are filled on a later turn of the main loop. The picture size
 * comes from screenWidth, which BaseActivity sets in its onCreate.
 */
package cn.raldevex.maimaibao.client1557291;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.Category;
import unnamed.MapCardHeaderView;
import unnamed.MapCardRunnable;

/**
 * The card of a shop tapped on the map (extra "Category"): its picture, title, subtitle, address
 * and phone, with a button that dials the phone.
 */
public class MapCardActivity extends BaseActivity
{
	private Category.Shop card;
	private ImageView cardImage;
	private TextView titleView, subtitleView, addressView, phoneView;
	private RelativeLayout container;
	private View callButton;

	public static Category.Shop getCard(MapCardActivity activity)
	{
		return activity.card;
	}

	/** The picture takes a third of the screen width, at 4:3. */
	public static int getImageWidth(MapCardActivity activity)
	{
		// Integer division: a 720 px screen gives 240 px, a 1080 px screen 360 px.
		return activity.screenWidth / 3;
	}

	public static int getImageHeight(MapCardActivity activity)
	{
		// With the width above this gives 180 px for 720 and 270 px for 1080.
		return activity.screenWidth / 4;
	}

	public static ImageView getCardImage(MapCardActivity activity)
	{
		return activity.cardImage;
	}

	public static void setCardImage(MapCardActivity activity, ImageView view)
	{
		activity.cardImage = view;
	}

	public static TextView getTitleView(MapCardActivity activity)
	{
		return activity.titleView;
	}

	public static void setTitleView(MapCardActivity activity, TextView view)
	{
		activity.titleView = view;
	}

	public static TextView getSubtitleView(MapCardActivity activity)
	{
		return activity.subtitleView;
	}

	public static void setSubtitleView(MapCardActivity activity, TextView view)
	{
		activity.subtitleView = view;
	}

	public static TextView getAddressView(MapCardActivity activity)
	{
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view)
	{
		activity.addressView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity)
	{
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view)
	{
		activity.phoneView = view;
	}

	public static void setContainer(MapCardActivity activity, RelativeLayout view)
	{
		activity.container = view;
	}

	public static View getCallButton(MapCardActivity activity)
	{
		return activity.callButton;
	}

	/** Takes the shop from the intent; the views are filled once onCreate is done. */
	public static void initCard(MapCardActivity activity)
	{
		// The intent must carry a Category extra; the cast and the field read assume it is
		// present.
		activity.card = ((Category) activity.getIntent().getSerializableExtra("Category")).shop;
		// container must already have been passed in through setContainer.
		activity.callButton = activity.container.findViewById(R.id.card_call);
		// The Handler binds to the calling thread's looper, so this must be called on a thread
		// that has one, such as the main thread.
		new Handler().post(new MapCardRunnable(activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Removes whatever BaseActivity placed in contentLayout from the intent extras, leaving
		// only the card's header view.
		contentLayout.removeAllViews();
		contentLayout.addView(new MapCardHeaderView(this, this));
	}
}
