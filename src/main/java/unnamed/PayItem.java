/*
 * Holds a payment option's shown label and its numeric type; the activity argument is not stored.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.PaylistActivity;

public final class PayItem {
	String label;
	int type;
	
	public PayItem(PaylistActivity activity, String label, int type) {
		this.label = label;
		this.type = type;
	}
}
