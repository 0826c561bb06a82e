/*
 * Click handler that finishes the given BaseActivity, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.BaseActivity;

public final class FinishClickListener implements View.OnClickListener {

	private BaseActivity baseActivity;

	public FinishClickListener(BaseActivity base) {
		baseActivity = base;
	}

	@Override
	public void onClick(View v) {
		baseActivity.finish();
	}

}
