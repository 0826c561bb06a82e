/*
 * Runs on the login activity's handler and shows the status message of a rejected login as a long
 * Toast.
 */
package unnamed;

import android.widget.Toast;

final class LoginFailureRunnable implements Runnable {
	private LoginRequestTask requestTask;
	private LoginResult loginResult;

	LoginFailureRunnable(LoginRequestTask requestTask, LoginResult loginResult) {
		this.requestTask = requestTask;
		this.loginResult = loginResult;
	}

	@Override
	public final void run() {
		Toast toast = Toast.makeText(this.requestTask.clickListener.formView.activity, this.loginResult.status.message,
				Toast.LENGTH_LONG);
		toast.show();
	}
}
