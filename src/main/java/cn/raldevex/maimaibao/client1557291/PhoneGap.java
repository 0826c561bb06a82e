/*
 * Hosts a Cordova web view whose window mode and orientation come from the WebModeInfo intent
 * extra, then loads the intent's url. onCreate sets full-screen or titled mode, locks the
 * orientation, initialises the view, registers PhoneGapZhuiPlugin and loads the page. onResume
 * re-applies the full-screen flags. The back key walks back through the web history and, once that
 * history is used up, asks before leaving.
 */
package cn.raldevex.maimaibao.client1557291;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.nd.analytics.NdAnalytics;

import org.apache.cordova.DroidGap;

import unnamed.PhoneGapCancelListener;
import unnamed.PhoneGapExitListener;
import unnamed.WebModeInfo;

public class PhoneGap  extends DroidGap{
 
	private WebModeInfo webModeInfo;
	
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must be present, since its fields are read without a null check here and again in
        // onResume.
        webModeInfo=(WebModeInfo) getIntent().getSerializableExtra("WebModeInfo");
		//是否全屏
        if(webModeInfo.fullScreen){
    	    super.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            super.requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else{
        	super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        	super.setTitle(R.string.maimaibao_strings_title);
        }
        //是否横屏
        if(webModeInfo.landscape){
        	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); 
        }else if(webModeInfo.portrait){
        	//是否竖屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
        }
 	    // init must run first, because the plugin registration and loadUrl below both go through
 	    // the web view it sets up.
 	    super.init();     
 	    // Maps the service name to the plugin class by its fully qualified name.
 	    super.appView.pluginManager.addService("PhoneGapZhuiPlugin","cn.raldevex.maimaibao.client1557291.PhoneGapZhuiPlugin");
 	 	super.loadUrl(getIntent().getStringExtra("url"));
    }
    
	@Override
	protected void onPause() {
		super.onPause();
		if(getString(R.string.content_statistics_channel).equals("1")){
			NdAnalytics.onStopSession(this);
		}
	}
    
	@Override
	protected void onResume() {
		super.onResume();
		// The empty catch swallows any Exception from these calls, so resume always completes.
		try 
		{
			if(getString(R.string.content_statistics_channel).equals("1")){
				NdAnalytics.onStartSession(this);
			}
			//是否全屏
	        if(webModeInfo.fullScreen){
    		    super.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	            super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	            // The content is set by now, so this throws; the title went in onCreate.
	            super.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        }
		} catch (Exception e) {
			
		}
	}
	

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //goBack()表示返回WebView的上一页面   
            if(!appView.canGoBack()){
                new AlertDialog.Builder(this).setIcon(R.drawable.ui_topbar_icon).setTitle(R.string.systemdialog_attention)
                        .setMessage(R.string.phonegap_alert_msg)
                        .setPositiveButton(R.string.phonegap_alert_exit, new PhoneGapExitListener(this))
                        .setNegativeButton(R.string.phonegap_alert_cancel, new PhoneGapCancelListener(this)).show();
                return false;
            }else{            
                appView.goBack();
                return true;
            }
        }
		return super.onKeyDown(keyCode, event);
    }
}
