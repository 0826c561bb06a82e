/*
 * Runs each time the repeating alarm set by CheckNewService fires, and decides whether to start a
 * check for new content. It stops early unless background notification is on, the intent's AppID
 * extra equals this app's package name, a usable network is up and the current hour lies within
 * the user's start and end hours. Only then does it start a CheckNewThread, given this receiver
 * and the context.
 */
package cn.raldevex.maimaibao.client1557291;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.CheckNewThread;
import unnamed.ContentHelper;

public class CheckAlarmReceiver extends BroadcastReceiver{

	public static int alarmCount = 0;
	public NotificationManager notificationManager;
	
	/**
	 * Kept from the latest onReceive call, alongside the notification manager fetched on every
	 * call.
	 */
	private Context context;
	
	@Override
	public void onReceive(Context context, Intent intent) {
	
		this.context = context;
		
		ContentHelper.logDebug("CheckNewService", "CheckAlarmReceiver:onReceive");
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);	
		
		SharedPreferences sp = context.getSharedPreferences("cn.raldevex.maimaibao.client1557291_preferences", Context.MODE_PRIVATE);
		
		boolean showNotify = false;
		showNotify = sp.getBoolean("bgnotification", context.getString(R.string.notification_default).equals("1"));
		
		if(showNotify)
		{
			Bundle extras = null;
			try
			{
		       extras = intent.getExtras();
			}
			catch(Exception e)
			{
				return;
			}
	        
			
			if(extras == null)
			{
				return;
			}

	        // CheckNewService puts exactly this package name under AppID, so a broadcast lacking
	        // it or carrying another value ends here.
	        String appId = extras.getString("AppID");
	        if(appId == null)
	        {
	        	ContentHelper.logDebug("CheckNewService", "CheckAlarmReceiver:Extras:AppID:null");
	        	return;
	        }
	        else if(appId != null && !appId.equals("cn.raldevex.maimaibao.client1557291"))
	        {
	        	ContentHelper.logDebug("CheckNewService", "CheckAlarmReceiver:Extras:AppID:" + appId);
	        	return;
	        }

			// Same defaults and inclusive 24-hour comparison as BootReceiver: with 7 and 20, hours
			// 7 through 20 pass.
			int start = Integer.parseInt(sp.getString("starttime", "7"));
			int end = Integer.parseInt(sp.getString("endtime", "20"));
			
			ContentHelper.logDebug("CheckNewService", "starttime:" + start + ",endtime" + end);
			
			
			
			SimpleDateFormat f = new SimpleDateFormat("HH");
			int now = Integer.parseInt(f.format(new Date()));
			
			boolean enable = false;
			
			ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			TelephonyManager telephonyMan = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

			NetworkInfo info = conMan.getActiveNetworkInfo();
			// Only two cases set enable: a connected Wi-Fi network, or a connected mobile network
			// with a subtype above 0 that is not roaming. No active network, background data
			// switched off, or any other network type leaves it false.
			if (info != null && conMan.getBackgroundDataSetting())
			{
					int netType = info.getType();
					int netSubtype = info.getSubtype();
					
					if (netType == ConnectivityManager.TYPE_WIFI)
					{
						enable = info.isConnected();
						
					}
					else if (netType == ConnectivityManager.TYPE_MOBILE && netSubtype > 0
								&& !telephonyMan.isNetworkRoaming())// 为2G,3G网络
						{
							enable = info.isConnected();
						}
			}
			
			if(!enable)
			{
				ContentHelper.logDebug("CheckNewService", "Network not connect");
			}
			else
			{	
				if(now >= start && now <= end)
				{
					// The check runs on its own thread, so onReceive returns without waiting for
					// it.
					new CheckNewThread(this, context).start();
				}
				else
				{
					ContentHelper.logDebug("CheckNewService", "Time error");
				}
			}
		}
		
	}

	
	
	
}
