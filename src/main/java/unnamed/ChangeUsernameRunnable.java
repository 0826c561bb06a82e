/*
 * Sends a change-username request from a background thread. The new name goes URL-encoded in the
 * query and the password in the POST body. The server's message is posted to the activity's
 * handler whatever the outcome, and any exception posts an error runnable instead.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.raldevex.maimaibao.client1557291.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameRunnable implements Runnable {

	ChangeUsernameRunnable(ChangeUsernameClickListener parent) {
		this.parent = parent;
	}

	final ChangeUsernameClickListener parent;

	@Override
	public final void run() {
		try {

			String password = this.parent.passwordField.getText().toString(), username = this.parent.usernameField
					.getText().toString();
			ChangeUsernameActivity owner = this.parent.owner.owner;
			String url = AppConfig.getBaseUrl(
					owner,
					"")
					+ "/passport/UserNameEdit."
					+ AppConfig.EXTENSION
					+ "?NewUserName="
					+ URLEncoder.encode(username)
					+ AppConfig.getCommonParams(owner);
			// The password goes in the body, out of the URL that logs and caches keep.
			LoginResult result = new LoginResult(HttpClient.requestPost(owner,
					url, "PassWord=" + URLEncoder.encode(password), new StringPair[0]));
			String message = result.status.message;
			ChangeUsernameActivity.getHandler(this.parent.owner.owner).post(
					new ChangeUsernameResultRunnable(this, message));
			if (result.status.success) {
				// On success the returned login string replaces both the in-memory
				// AppConfig.loginString and the stored loginstr, and the new name is saved. All
				// three are committed before the activity finishes.
				AppConfig.loginString = result.loginString;
				SharedPreferences prefs = this.parent.owner.owner
						.getSharedPreferences("login", 0);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("loginstr", result.loginString);
				editor.putString("username", username);
				editor.commit();
				this.parent.owner.owner.finish();
			}
		} catch (Exception e) {
			ChangeUsernameActivity.getHandler(this.parent.owner.owner).post(
					new ChangeUsernameErrorRunnable(this, e));
		}
	}
}
