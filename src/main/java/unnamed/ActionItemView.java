package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
		inflate(context, 2130903043, this);
		this.leftPanel = ((RelativeLayout) findViewById(2131296274));
		this.rightPanel = ((RelativeLayout) findViewById(2131296277));
		this.image = ((ImageView) findViewById(2131296272));
		this.button = ((Button) findViewById(2131296273));
	}
}
