/*
 * Opens the phone dialer for the card the map card screen shows. The phone number is read from the
 * activity, reached through the owning MapCardRunnable, at click time.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
	private MapCardRunnable parent;

	DialClickListener(MapCardRunnable mapCardRunnable) {
	    this.parent = mapCardRunnable;
    }
	
	@Override
    public final void onClick(View paramView) {
	    Uri localUri = Uri.parse("tel:" + MapCardActivity.getCard(this.parent.activity).phone);
	    // ACTION_DIAL only fills the number into the dialer, so the user still has to place the
	    // call.
	    Intent localIntent = new Intent("android.intent.action.DIAL", localUri);
	    this.parent.activity.startActivity(localIntent);
    }
}
