/*
 * Sends a login request off the main thread and acts on the answer. On success it stores the login
 * string and closes the login activity with an OK result. A rejected login or any exception posts
 * a message through the activity's handler.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.raldevex.maimaibao.client1557291.LoginActivity;

import java.net.URLEncoder;

final class LoginRequestTask implements Runnable {
	final LoginClickListener clickListener;
	private String username;
	private String password;

	LoginRequestTask(LoginClickListener clickListener, String username, String password) {
		this.clickListener = clickListener;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void run() {
		try {
			LoginActivity activity = this.clickListener.formView.activity;
			// The username is URL-encoded into the query, followed by the common parameters.
			String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserLogin." + AppConfig.EXTENSION + "?u="
					+ URLEncoder.encode(this.username)
					+ AppConfig.getCommonParams(activity);

			// The password goes in the body, out of the URL that logs and caches keep.
			LoginResult loginResult = new LoginResult(HttpClient.requestPost(activity, url,
					"p=" + URLEncoder.encode(this.password), new StringPair[0]));
			if (loginResult.status.success) {
				// The login string is kept in AppConfig for this process and in the login
				// preferences for later launches.
				AppConfig.loginString = loginResult.loginString;
				SharedPreferences.Editor editor = this.clickListener.formView.activity.getSharedPreferences("login", 0)
						.edit();
				editor.putString("loginstr", loginResult.loginString);
				editor.putString("username", this.username);
				// An empty string is stored in place of the password.
				editor.putString("password", "");
				editor.commit();
				
				// -1 is RESULT_OK, telling the caller the login succeeded.
				this.clickListener.formView.activity.setResult(-1);
				this.clickListener.formView.activity.finish();
			} else {
				LoginActivity.getHandler(this.clickListener.formView.activity).post(
						new LoginFailureRunnable(this, loginResult));
			}
		} catch (Exception e) {
			LoginActivity.getHandler(this.clickListener.formView.activity).post(new LoginErrorRunnable(this, e));
		}
	}
}
