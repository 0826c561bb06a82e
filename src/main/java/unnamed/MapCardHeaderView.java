/*
 * Inflates the map card header and hands each of its views to the activity through static setters.
 * It then asks the activity to set up the card.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.MapCardActivity;
import cn.raldevex.maimaibao.client1557291.R;

public final class MapCardHeaderView extends LinearLayout {
	public MapCardHeaderView(MapCardActivity activity, Context context) {
		super(context);
	    inflate(context, R.layout.map_card_header, this);
	    MapCardActivity.setCardImage(activity, (ImageView) findViewById(R.id.card_image));
	    MapCardActivity.setTitleView(activity, (TextView) findViewById(R.id.card_title));
	    MapCardActivity.setSubtitleView(activity, (TextView) findViewById(R.id.card_subtitle));
	    MapCardActivity.setAddressView(activity, (TextView) findViewById(R.id.card_address));
	    MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.card_phone));
	    MapCardActivity.setContainer(activity, (RelativeLayout) findViewById(R.id.card_container));
	    // initCard is called only after all six views have been stored on the activity.
	    MapCardActivity.initCard(activity);
    }
}
