/*
 * Inflates the action_item layout into itself and keeps its left and right panels, image and
 * button in public fields for callers to fill in.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ActionView;

public final class ActionItemView extends LinearLayout {
	public RelativeLayout leftPanel;
	public RelativeLayout rightPanel;
	public ImageView image;
	public Button button;

	public ActionItemView(
			ActionView view,
			Context context) {
		super(context);
		// Inflation must come first, because the lookups below search this view's children and
		// would find nothing before it.
		inflate(context, R.layout.action_item, this);
		this.leftPanel = ((RelativeLayout) findViewById(R.id.action_item_left));
		this.rightPanel = ((RelativeLayout) findViewById(R.id.action_item_right));
		this.image = ((ImageView) findViewById(R.id.action_item_image));
		this.button = ((Button) findViewById(R.id.action_item_button));
	}
}
