/*
 * Handles two kinds of broadcast. The app's push action, built as "android.cn.zhui.push" plus the
 * app_code string, turns a pushed message into a status bar notification that opens AlarmAlert.
 * Any other action starts background checking. It reads the background notification switch and the
 * saved login string and kills the process when the switch is off or no login is saved. Otherwise
 * it starts CheckNewService or TuisongService according to push_type.
 */
package cn.raldevex.maimaibao.client1557291;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AlarmInfo;
import unnamed.AppConfig;
import unnamed.ContentHelper;

public class BootReceiver extends BroadcastReceiver{

	/**
	 * Fetched on the first push and reused by later calls on the same receiver instance.
	 */
	private NotificationManager notificationManager;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		ContentHelper.logDebug("TuisongService", "in BootReceivce");
		ContentHelper.logDebug("TuisongService", "android.cn.zhui.push" + context.getString(R.string.app_code));
	if(intent.getAction().equals("android.cn.zhui.push" + context.getString(R.string.app_code))){
		
			if(notificationManager == null){
				notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);	
			}
		
			SharedPreferences sp = context.getSharedPreferences("cn.raldevex.maimaibao.client1557291_preferences", Context.MODE_PRIVATE);
			// Hours are compared on the 24-hour clock, inclusive at both ends: with the defaults 7
			// and 20, a push at 20:45 (now = 20) passes and one at 21:00 does not. A stored value
			// that is not a whole number makes parseInt throw out of onReceive.
			int start = Integer.parseInt(sp.getString("starttime", "7"));
			int end = Integer.parseInt(sp.getString("endtime", "20"));
			boolean vibrate = sp.getBoolean("vibrate", false);
			SimpleDateFormat f = new SimpleDateFormat("HH");
			int now = Integer.parseInt(f.format(new Date()));
			boolean enable = false;
			if(now >= start && now <= end)
			{
				enable = true;
			}
			
			boolean showNotify = false;
			// When the user has never set the switch, it counts as on only if the
			// notification_default string equals "1".
			showNotify = sp.getBoolean("bgnotification", context.getString(R.string.notification_default).equals("1"));
			
			if(enable && showNotify)
			{
				Bundle extras = intent.getExtras();
				
				AlarmInfo alarmInfo = new AlarmInfo();
				
				alarmInfo.scId = extras.getInt("SCID");
				alarmInfo.softId = extras.getInt("SoftID");
				alarmInfo.newLastId = extras.getLong("NewLastID");
				alarmInfo.newContent = extras.getString("NewContent");
				alarmInfo.zhuiType = extras.getInt("ZhuiType");
				alarmInfo.zhuiId = extras.getInt("ZhuiID");
				
			Notification alarmNotification =new Notification(R.drawable.icon,context.getString(R.string.notification_title),System.currentTimeMillis());
			// Plain assignment clears any earlier flags, so AUTO_CANCEL is ORed in afterwards; the
			// notification ends up both ongoing and removed when tapped.
			alarmNotification.flags = Notification.FLAG_ONGOING_EVENT;
			// DEFAULT_ALL adds vibration and lights to the default sound; without the vibrate
			// preference only the sound plays.
			if(vibrate)
			{
				alarmNotification.defaults = Notification.DEFAULT_ALL;
			}
			else
			{
				alarmNotification.defaults = Notification.DEFAULT_SOUND;
			}
			alarmNotification.flags |= Notification.FLAG_AUTO_CANCEL;
			
			Intent alarmIntent=new Intent(context,AlarmAlert.class);
			// These are the keys AlarmAlert reads back into its AlarmInfo.
			Bundle alarmBundle = new Bundle();
			alarmBundle.putInt("SCID", alarmInfo.scId);
			alarmBundle.putInt("SoftID", alarmInfo.softId);
			alarmBundle.putLong("NewLastID", alarmInfo.newLastId);
			alarmBundle.putString("NewContent", alarmInfo.newContent);
			alarmBundle.putInt("ZhuiType", alarmInfo.zhuiType);
			alarmBundle.putInt("ZhuiID", alarmInfo.zhuiId);
			
			alarmIntent.putExtras(alarmBundle);
			alarmIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
			
			// app_code_int serves as both request code and notification id, so a new push replaces
			// the previous notification. FLAG_UPDATE_CURRENT swaps in the new extras, so a tap
			// opens the newest message.
			PendingIntent alarmPend=PendingIntent.getActivity(context, R.string.app_code_int, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			
			alarmNotification.setLatestEventInfo(context, context.getString(R.string.app_code_int), alarmInfo.newContent, alarmPend);
			notificationManager.notify(R.string.app_code_int, alarmNotification);
			
			}//end if
		}else{
			ContentHelper.logDebug("CheckNewService", "program start");
			SharedPreferences sp = context.getSharedPreferences("cn.raldevex.maimaibao.client1557291_preferences", Context.MODE_PRIVATE);
			SharedPreferences loginsp = context.getSharedPreferences("login", Context.MODE_PRIVATE);

			boolean showNotify = false;
			showNotify = sp.getBoolean("bgnotification", context.getString(R.string.notification_default).equals("1"));
		
			//如果在设置中设置为false，自动杀掉进程
			if(!showNotify){
				ContentHelper.logDebug("CheckNewService", "bgnotification is false");
				// killProcess ends the whole application process, not just this broadcast.
				android.os.Process .killProcess(android.os.Process.myPid());
			}else{
				//读取登陆loginstr
				String loginstr = loginsp.getString("loginstr", "");
				//如果没有loginstr,自动杀掉进程
				if(loginstr == ""){
					ContentHelper.logDebug("CheckNewService", "user has no login");
					android.os.Process .killProcess(android.os.Process.myPid());
				}else{
					//开启服务
					ContentHelper.logDebug("CheckNewService", "user has login");
					// The login string is stored in this static field before either service is
					// started.
					AppConfig.loginString = loginstr;

					
					// The two checks are independent; a push_type other than "http" or "socket"
					// starts no service.
					if(context.getString(R.string.push_type).equals("http"))
					{
						//判断服务是否已经开启
						boolean serviceRun = false;
						// startService is called only when the named service is not reported as
						// running.
						serviceRun = main.isServiceRunning(context, "cn.raldevex.maimaibao.client1557291.CheckNewService");
						if(serviceRun == false)
						{
							Intent alarmIntent = new Intent("cn.raldevex.maimaibao.client1557291.CheckNewService").setPackage(context.getPackageName());
							context.startService(alarmIntent);
						}
						
					}
					if(context.getString(R.string.push_type).equals("socket"))
					{
						boolean serviceRun = false;
						serviceRun = main.isServiceRunning(context, "cn.zhui.push.TuisongService");
						if(serviceRun == false)
						{
						
							Intent serviceIntent = new Intent("cn.zhui.push.TuisongService").setPackage(context.getPackageName());
							context.startService(serviceIntent);
						}
					}
				}//end loginstr
				
			}//end showNotify
		}
		
	}

			
}
