/*
 * A Cordova plugin that routes web-view navigation through ContentHelper and answers every execute
 * call with an empty OK result.
 */
package cn.raldevex.maimaibao.client1557291;

import com.phonegap.api.Plugin;

import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

import unnamed.ActionType;
import unnamed.ContentHelper;
import unnamed.LinkInfo;

public class PhoneGapZhuiPlugin extends Plugin{
	static String TAG="PhoneGapZhuiPlugin";
	public PhoneGapZhuiPlugin(){
		
		ContentHelper.logError(TAG,"PhoneGapZhuiPlugin init");
	}

	
	@Override
	public boolean onOverrideUrlLoading(String url) {
		
		LinkInfo linkInfo = ContentHelper.handleUrlShort(ctx.getContext(), url);
		// Action groups get a second lookup made of "actionitems:" plus the id, so an actionValue
		// of "12" becomes "actionitems:12"; actionValue must parse as an int.
		if (linkInfo.actionType == ActionType.ACTIONGROUP) {
			int actionGroupId = Integer.parseInt(linkInfo.actionValue);
			ContentHelper.handleUrlShort(ctx.getContext(), "actionitems:"+actionGroupId);
		}
		// Returns true for every url.
		return true;  
	}
	
	@Override
	public org.apache.cordova.api.PluginResult execute(String action,
			JSONArray data, String callbackId) {
		ContentHelper.logError(TAG,"org.apache.cordova.api.PluginResult execute");
		
		return new com.phonegap.api.PluginResult(PluginResult.Status.OK, "");
	}
	
	

}
