/*
 * Inflates the action_checkbox_item layout into itself and exposes its checkbox in a public field
 * for callers to read and set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ActionView;

public final class CheckableItemView extends LinearLayout {
	public CheckBox checkBox;

	public CheckableItemView(ActionView view, Context context) {
		super(context);
		inflate(context, R.layout.action_checkbox_item, this);
		this.checkBox = (CheckBox) findViewById(R.id.item_checkbox);
	}
}
