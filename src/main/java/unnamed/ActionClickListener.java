/*
 * Click listener that calls selectItem on the activity with the item id fixed at construction and
 * true.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.BaseActivity;

public final class ActionClickListener implements View.OnClickListener {

	public ActionClickListener(BaseActivity parent, int item) {
		this.activity = parent;
		this.itemId = item;
	}

	private BaseActivity activity;
	private int itemId;

	@Override
	public final void onClick(View view) {
		activity.selectItem(itemId, true);
	}

}
