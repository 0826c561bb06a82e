/*
 * Keeps a repeating wake-up alarm alive while the service exists. When background notification is
 * on, onCreate schedules a broadcast to CheckAlarmReceiver tagged with this app's AppID, first at
 * once and then every interval. onDestroy cancels that alarm, and binding returns a
 * CheckNewServiceBinder built around the service.
 */
package cn.raldevex.maimaibao.client1557291;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.CheckNewServiceBinder;
import unnamed.ContentHelper;

public class CheckNewService extends Service
{

	/**
	 * 1000*60*60*6 = 21,600,000 ms, six hours. Being static, a value read from preferences
	 * replaces it for the rest of the process and becomes the fallback next time.
	 */
	private static long intervalMillis = 1000 * 60 * 60 * 6;

	private AlarmManager alarmManager = null;
	private PendingIntent alarmIntent = null;

	private final IBinder binder = new CheckNewServiceBinder(this);

	@Override
	public IBinder onBind(Intent intent)
	{
		ContentHelper.logDebug("CheckNewService", "service onBind");
		return binder;
	}

	@Override
	public void onCreate()
	{
		ContentHelper.logDebug("CheckNewService", "service create");
		SharedPreferences sp = this.getSharedPreferences("cn.raldevex.maimaibao.client1557291_preferences",
				Context.MODE_PRIVATE);

		boolean showNotify = false;
		showNotify = sp.getBoolean("bgnotification", this.getString(R.string.notification_default).equals("1"));

		if (showNotify)
		{
			ContentHelper.logDebug("CheckNewService", "startING");

			// The "interval" preference is taken as milliseconds; a non-numeric value makes
			// parseLong throw from onCreate.
			intervalMillis = Long.parseLong(sp.getString("interval", String.valueOf(intervalMillis)));
			ContentHelper.logDebug("CheckNewService", "interval:" + intervalMillis);
			Intent alarmReceiverIntent = new Intent(this, CheckAlarmReceiver.class);
			alarmReceiverIntent.putExtra("AppID", "cn.raldevex.maimaibao.client1557291");
			alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
			// Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each
			// create, so setRepeating replaces the earlier alarm instead of adding a second one.
			alarmIntent = PendingIntent.getBroadcast(this, 0, alarmReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(),
					intervalMillis, alarmIntent);
		}
		else
		{
			ContentHelper.logDebug("CheckNewService", "service:bgnotification false");
		}
	}

	@Override
	public void onDestroy()
	{
		ContentHelper.logDebug("CheckNewService", "onDestroy");
		// Both fields stay null when notifications were off at creation, so there is nothing to
		// cancel.
		if (alarmManager != null && alarmIntent != null)
		{
			alarmManager.cancel(alarmIntent);
		}
		super.onDestroy();
	}

}
