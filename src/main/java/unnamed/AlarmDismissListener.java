/*
 * Dialog button handler that closes the given alarm alert activity, whichever button index is
 * passed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {

	private AlarmAlert alarmAlert;

	public AlarmDismissListener(AlarmAlert aa) {
		alarmAlert = aa;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		alarmAlert.finish();
	}

}
