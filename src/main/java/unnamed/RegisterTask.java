/*
 * Requests the UserRegAuto endpoint in the background, sending the dev_name string and common
 * parameters, and records success and the status message. On success, the UI-thread step stores
 * the returned login string in AppConfig and saves it with the user name and password in the
 * "login" preferences. It then sets main.registered and calls main.onRegistered.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.main;

public final class RegisterTask extends AsyncTask {
	@Override
	protected final Object doInBackground(Object... params) {
		try {
			String url = AppConfig.getBaseUrl(this.context, "") + "/passport/UserRegAuto."
					+ AppConfig.EXTENSION + "?DevName="
					+ this.context.getString(R.string.dev_name) + AppConfig.getCommonParams(this.context);
			this.result = new RegisterResponse(HttpClient.request(this.context, url,
					0, false, true));
			this.success = this.result.status.success;
			this.title = this.result.status.message;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On failure success keeps its initial false, so onPostExecute does nothing. That method
		// reads this field, not its result argument.
		return this.success;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (this.success) {
			AppConfig.loginString = this.result.loginStr;
			SharedPreferences.Editor prefsEditor;
			String password = this.result.password;
			// The dialog showing the new credentials appears only when the reg_quiet string
			// resource is empty.
			if (this.context.getString(R.string.reg_quiet).equals("")) {
				new AlertDialog.Builder(this.context).setIcon(R.drawable.misc01)
						.setTitle(this.title)
						.setMessage(this.context.getString(R.string.reg_auto_success) + "：\n\n"
								+ this.context.getString(R.string.reg_username_label) + "："
								+ this.result.userName
								+ this.context.getString(R.string.reg_password_label) + "："
								+ password + "\n\n"
								+ this.context.getString(R.string.reg_remember_hint)).show();
			}
			prefsEditor = this.context.getSharedPreferences("login", 0).edit();
			prefsEditor.putString("loginstr", this.result.loginStr);
			prefsEditor.putString("username", this.result.userName);
			prefsEditor.putString("password", password);
			// commit writes the preferences synchronously, before main is told about the
			// registration.
			prefsEditor.commit();
			main.registered = true;
			ContentHelper.printDebug("reg success");
			main.onRegistered(this.context);
		}
		super.onPostExecute(result);
	}

	private Context context;
	private RegisterResponse result;
	private boolean success;
	private String title;

	public RegisterTask(Context context) {
		this.success = false;
		this.context = context;
	}
}
