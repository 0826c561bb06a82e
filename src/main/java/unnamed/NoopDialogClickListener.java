/*
 * Dialog click listener that ignores every click, whichever item or button is pressed. The
 * BaseActivity passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.BaseActivity;

public final class NoopDialogClickListener implements
		DialogInterface.OnClickListener {

	public NoopDialogClickListener(BaseActivity parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		// Intentionally left blank
	}

}
