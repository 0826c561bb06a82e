/*
 * Sends the registration request on a worker thread and, on success, stores the login and closes
 * the screen with RESULT_OK. The username goes in the query string, phone and email are added only
 * when non-empty, and the password is posted in the body. Errors show as a long toast posted to
 * the UI thread. A request the server refuses ends without any message.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.RegActivity;

import java.net.URLEncoder;

final class RegRequestRunnable implements Runnable {
	private RegSubmitListener listener;
	private String password;
	private String phone;
	private String email;
	private String username;

	RegRequestRunnable(RegSubmitListener regSubmitListener, String username, String password, String phone, String email) {
	    this.listener = regSubmitListener;
	    this.username = username;
	    this.password = password;
	    this.phone = phone;
	    this.email = email;
    }
	
	@Override
    public final void run() {
    	try {
    		RegActivity localRegActivity = this.listener.form.activity;
    		String str1 = this.username;
    		String str2 = this.password;
    		String str3 = this.phone;
    		String str4 = this.email;
    		String url = AppConfig.getBaseUrl(localRegActivity, "") + "/passport/UserReg." + AppConfig.EXTENSION + "?UserName=" + URLEncoder.encode(str1) + AppConfig.getCommonParams(localRegActivity);
    		// A null or empty phone or email is left out of the URL entirely rather than sent
    		// blank.
    		if ((str3 != null) && (!str3.equals(""))) {
    			url += "&UserPhone=" + URLEncoder.encode(str3);
    		}
    		if ((str4 != null) && (!str4.equals(""))) {
        		url += "&UserEmail=" + URLEncoder.encode(str4);
    		}
    		// The password goes in the body, out of the URL that logs and caches keep.
    		LoginResult result = new LoginResult(HttpClient.requestPost(localRegActivity, url, "PassWord=" + URLEncoder.encode(str2), new StringPair[0]));
    		if (result.status.success == true) {
    			// The login string is kept both in AppConfig for this process and in the login
    			// preferences for later launches.
    			AppConfig.loginString = result.loginString;
    			SharedPreferences.Editor edit = this.listener.form.activity.getSharedPreferences("login", 0).edit();
    			edit.putString("loginstr", result.loginString);
    			edit.putString("username", this.username);
    			// Only the username is remembered; the stored password is set to empty.
    			edit.putString("password", "");
    			edit.commit();
    			this.listener.form.activity.setResult(Activity.RESULT_OK);
    			this.listener.form.activity.finish();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    		// The toast has to run on the UI thread, so it is posted there with the exception's
    		// message as its text.
    		this.listener.form.activity.runOnUiThread(new ToastRunnable(this.listener.form.activity, e.getMessage(), Toast.LENGTH_LONG));
	    }
    }
}
