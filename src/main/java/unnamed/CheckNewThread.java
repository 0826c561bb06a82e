/*
 * Runs one check for new content off the main thread. It reads the last seen ID and the vibrate
 * setting from the app's default preferences file and asks the server for anything newer. It then
 * stores the returned ID and, when the count is non-zero, posts a notification that opens
 * AlarmAlert with the result as extras. Every failure, parse errors included, is caught and only
 * logged.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.raldevex.maimaibao.client1557291.AlarmAlert;
import cn.raldevex.maimaibao.client1557291.CheckAlarmReceiver;
import cn.raldevex.maimaibao.client1557291.R;

public final class CheckNewThread extends Thread {
	
	public CheckNewThread(CheckAlarmReceiver parent, Context context) {
		this.receiver = parent;
		this.context = context;
	}
	
	private CheckAlarmReceiver receiver;
	private Context context;

	@Override
	public final void run() {
		try {
			ContentHelper.logDebug("CheckNewService", "Checking new content...");
			SharedPreferences prefs = context.getSharedPreferences(
					"cn.raldevex.maimaibao.client1557291_preferences", 0);
			boolean vibrate = prefs.getBoolean("vibrate", false);
			// With nothing stored yet, the first check sends LastID=0.
			String oldId = prefs.getString("lastID", "0");
			Context context = this.context;
			String url = AppConfig.getBaseUrl(
					context,
					"")
					+ "/content/NewCheck."
					+ AppConfig.EXTENSION
					+ "?ZID=0&LastID="
					+ oldId
					+ AppConfig.getCommonParams(context);
			ZhuiUpdateResult result = new ZhuiUpdateResult(
					HttpClient.request(
							context,
							url, 0, false, true));
			AlarmInfo info = new AlarmInfo();
			info.newContent = result.newContent;
			// An empty ID becomes 0. A non-numeric ID throws NumberFormatException, which ends the
			// run in the catch below.
			info.newLastId = Long.parseLong(result.newLastId.equals("") ? "0" : result.newLastId);
			info.newContent = result.newContent;
			info.zhuiType = result.zhuiType;
			info.zhuiId = result.zhuiId;
			ContentHelper.logDebug("CheckNewService",
					"OK,LastID:" + result.newLastId + ",newCount:" + result.newCount);
			// Only a successful status can update the stored ID or post a notice; otherwise the
			// run ends after the logs.
			if (result.statusInfo.success) {
				String id;
				// A reply of "0" or "" keeps oldId and leaves the preference alone. Any other
				// value is saved and sent as LastID on the next check.
				if (result.newLastId.equals("0") || result.newLastId.equals(""))
					id = oldId;
				else {
					id = result.newLastId;
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("lastID", id);
					editor.commit();
				}
				int newCount = result.newCount;
				ContentHelper.logDebug("CheckNewService", "OK,LastID:"
						+ id + ",newCount:" + newCount);
				if (newCount != 0) {
					// The count is static on the receiver and grows by each check's count; nothing
					// here resets it.
					CheckAlarmReceiver.alarmCount = CheckAlarmReceiver.alarmCount
							+ newCount;
					String ticker = this.context
							.getString(R.string.title_weibo);
					long when = System.currentTimeMillis();
					String title = this.context
							.getString(R.string.app_name)
							+ this.context
									.getString(R.string.title_weibo)
							+ this.context
									.getString(R.string.title_pendent);
					CharSequence content = result.newContent;
					Intent intent = new Intent(this.context,
							AlarmAlert.class);
					Bundle bundle = new Bundle();
					bundle.putInt("SCID", info.scId);
					bundle.putInt("SoftID", info.softId);
					bundle.putLong("NewLastID", info.newLastId);
					bundle.putString("NewContent", info.newContent);
					bundle.putInt("ZhuiType", info.zhuiType);
					bundle.putInt("ZhuiID", info.zhuiId);
					intent.putExtras(bundle);
					// The earlier notice's intent takes this one's extras, so a tap opens the newest item.
					PendingIntent contentIntent = PendingIntent
							.getActivity(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					Notification notify = new Notification(
							R.drawable.ic_launcher, ticker,
							when);
					// Bits are or-ed into defaults and flags, and bit 2 is added only when the
					// vibrate preference is on.
					notify.defaults |= 1;
					if (vibrate)
						notify.defaults |= 2;
					notify.flags |= 16;
					notify.setLatestEventInfo(this.context, title, content,
							contentIntent);
					ContentHelper.logDebug("CheckNewService",
							"Ready notify:" + newCount);
					// The fixed id 1 makes each new notice replace one still showing rather than
					// adding another.
					this.receiver.notificationManager.notify(1, notify);
				}
			}
		} catch (Exception e) {
			ContentHelper.logDebug("CheckNewService",
					"error2:" + e.getMessage());
		}
	}

}
