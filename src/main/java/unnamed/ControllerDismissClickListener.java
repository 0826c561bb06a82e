/*
 * Click handler that dismisses the BaseActivity's controller, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.BaseActivity;

public final class ControllerDismissClickListener implements View.OnClickListener {

	private BaseActivity baseActivity;

	public ControllerDismissClickListener(BaseActivity base) {
		baseActivity = base;
	}

	@Override
	public void onClick(View v) {
		baseActivity.controller.dismiss();
	}
}
