/*
 * Shows a pushed message as a dialog over whatever is on screen. onCreate rebuilds an AlarmInfo
 * from the six extras that BootReceiver packs into its notification intent. It then offers an open
 * button, which hands that AlarmInfo to AlarmOpenListener, and a cancel button. onResume and
 * onPause start and stop analytics tracking, choosing the library by the analytics_type string.
 */
package cn.raldevex.maimaibao.client1557291;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AlarmDismissListener;
import unnamed.AlarmInfo;
import unnamed.AlarmOpenListener;
import unnamed.ContentHelper;

public class AlarmAlert extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		MyApplication.activityManager.addActivity(this);
		
		Bundle extras = this.getIntent().getExtras();
		
		AlarmInfo alarmInfo = new AlarmInfo();
		
		// These keys and types must match what BootReceiver writes with putInt, putLong and
		// putString; a missing key yields 0 or null rather than an error.
		alarmInfo.scId = extras.getInt("SCID");
		alarmInfo.softId = extras.getInt("SoftID");
		alarmInfo.newLastId = extras.getLong("NewLastID");
		alarmInfo.newContent = extras.getString("NewContent");
		alarmInfo.zhuiType = extras.getInt("ZhuiType");
		alarmInfo.zhuiId = extras.getInt("ZhuiID");
		
		ContentHelper.logDebug("ZhuiDebug", "Alam:PushType:" + 0 + ":PushID0");
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		
		alert.setIcon(R.drawable.misc01).setTitle(R.string.alarm_title)
			.setMessage(alarmInfo.newContent)
			.setPositiveButton(R.string.alarm_open_button, new AlarmOpenListener(this, alarmInfo))
			.setNegativeButton(R.string.app_cancel, new AlarmDismissListener(this))
			.show();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// "1" uses NdAnalytics sessions, "2" uses the ContentHelper hooks, and any other value
		// records nothing; onPause repeats the same choice so a started session is also stopped.
		if(this.getString(R.string.analytics_type).equals("1"))
		{
			NdAnalytics.onStartSession(this);
		}
		else if(this.getString(R.string.analytics_type).equals("2"))
		{
			ContentHelper.onActivityResume(this);
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		
		if(this.getString(R.string.analytics_type).equals("1"))
		{
			NdAnalytics.onStopSession(this);
		}
		else if(this.getString(R.string.analytics_type).equals("2"))
		{
			ContentHelper.onActivityPause(this);
		}
	}
	
}
