/*
 * Inflates the list divider layout and exposes its title text and divider view as public fields,
 * so callers change them directly. The BaseActivity argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;

public final class ItemHeaderLayout extends LinearLayout {
	
	public ItemHeaderLayout(BaseActivity parent, Context context) {
		super(context);
		inflate(context, R.layout.widget_list_divider, this);
		this.divider = findViewById(R.id.divider);
		this.titleView = (TextView) findViewById(R.id.title);
	}

	public TextView titleView;
	public View divider;

}
