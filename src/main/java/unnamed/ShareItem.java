/*
 * Describes one share target: its icon resource, shown label and share type code. The activity
 * argument is not stored.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.ShareActivity;

public final class ShareItem {
	String label;
	Integer iconRes;
	int shareType;

	public ShareItem(ShareActivity paramShareActivity, Integer icon, String label, int shareType) {
	    this.iconRes = icon;
	    this.label = label;
	    this.shareType = shareType;
    }
}
