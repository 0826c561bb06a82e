/*
 * Update notice button. It saves the notice's lastId and checkDate in the shared prefs, then opens
 * info.url with an ACTION_VIEW intent from the checker's activity unless the url is empty. The
 * prefs are written even when nothing is opened.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.raldevex.maimaibao.client1557291.main;

final class UpdateDialogListener implements DialogInterface.OnClickListener {
	private UpdateInfo info;

	@Override
	public final void onClick(DialogInterface dialog,
			int index) {
		main.getPrefs().put("NotifyLastID",
				this.info.lastId);
		main.getPrefs().put("NotifyLastCheckDate",
				this.info.checkDate);
		if (!this.info.url.equals("")) {
			Intent intent = new Intent("android.intent.action.VIEW",
					Uri.parse(this.info.url));
			this.info.checker.activity.startActivity(intent);
		}
	}

	UpdateDialogListener(UpdateInfo info) {
		this.info = info;
	}
}
