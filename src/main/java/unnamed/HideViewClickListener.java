/*
 * Click handler that sets the activity's overlay to GONE, so it stops taking layout space as well
 * as showing.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener {

	private BaseActivity baseActivity;

	public HideViewClickListener(BaseActivity base) {
		baseActivity = base;
	}

	@Override
	public void onClick(View v) {
		baseActivity.overlay.setVisibility(View.GONE);
	}

}
