/*
 * Sends a change-password request from a background thread and reports back through the activity's
 * handler. The first field's text goes as OldPassWord and the second's as NewPassWord, followed by
 * the common parameters, all in a POST body. On success the saved password in the login
 * preferences is blanked and the activity finishes. Any exception posts an error runnable instead.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.raldevex.maimaibao.client1557291.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable {

	ChangePasswordRunnable(ChangePasswordClickListener parent) {
		this.parent = parent;
	}

	final ChangePasswordClickListener parent;

	@Override
	public final void run() {
		try {
			String password = this.parent.passwordField.getText().toString();
			String confirm = this.parent.confirmField.getText().toString();
			ChangePasswordActivity owner = this.parent.owner.owner;
			String url = AppConfig.getBaseUrl(
					owner,
					"")
					+ "/passport/UserPswEdit."
					+ AppConfig.EXTENSION;
			// The passwords go in the body, out of the URL that logs and caches keep.
			ApiResponse response = new ApiResponse(
					HttpClient.requestPost(
							owner,
							url, "OldPassWord="
							+ URLEncoder.encode(password)
							+ "&NewPassWord="
							+ URLEncoder.encode(confirm)
							+ AppConfig.getCommonParams(owner), new StringPair[0]));
			String message = response.status.message;
			// The message is posted before the success check, so it is shown for both outcomes.
			ChangePasswordActivity.getHandler(
					this.parent.owner.owner).post(
					new ChangePasswordResultRunnable(this, message));
			if (response.status.success) {
				SharedPreferences prefs = this.parent.owner.owner
						.getSharedPreferences("login", 0);
				SharedPreferences.Editor editor = prefs
						.edit();
				editor.putString("password", "");
				editor.commit();
				// The blanked password is committed before the activity finishes.
				this.parent.owner.owner.finish();
			}
		} catch (Exception e) {
			ChangePasswordActivity.getHandler(this.parent.owner.owner)
					.post(new ChangePasswordErrorRunnable(this, e));
		}
	}
}
