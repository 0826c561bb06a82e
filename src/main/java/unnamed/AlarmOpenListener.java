/*
 * Dialog button handler that opens the main activity with the alarm's details and then closes the
 * alert. The six AlarmInfo fields travel as Bundle extras under fixed keys, so main must read them
 * back under the same names and types.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.raldevex.maimaibao.client1557291.AlarmAlert;
import cn.raldevex.maimaibao.client1557291.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener {

	private AlarmAlert alarmAlert;
	private AlarmInfo alarmInfo;

	public AlarmOpenListener(AlarmAlert aa, AlarmInfo ai) {
		alarmAlert = aa;
		alarmInfo = ai;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent masterIntent = new Intent(alarmAlert, main.class);
		// The launching context is the alert activity, and NEW_TASK lets main start in its own
		// task from it.
		masterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putInt("SCID",alarmInfo.scId);
		bundle.putInt("SoftID",alarmInfo.softId);
		bundle.putLong("NewLastID",alarmInfo.newLastId);
		bundle.putString("NewContent",alarmInfo.newContent);
		bundle.putInt("ZhuiType",alarmInfo.zhuiType);
		bundle.putInt("ZhuiID",alarmInfo.zhuiId);
		masterIntent.putExtras(bundle);

		alarmAlert.startActivity(masterIntent);
		// The alert finishes only after the start request for main has been made.
		alarmAlert.finish();
	}

}
