/*
 * A dialog button listener whose click does nothing; the share activity passed in is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.ShareActivity;

public final class EmptyDialogListener implements DialogInterface.OnClickListener {
	public EmptyDialogListener(ShareActivity activity) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
