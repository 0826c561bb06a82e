/*
 * Reads the login form when submit is clicked and, if both fields are filled in, runs
 * LoginRequestTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.raldevex.maimaibao.client1557291.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	final LoginFormView formView;
	private EditText usernameField;
	private EditText passwordField;

	LoginClickListener(LoginFormView formView, LoginActivity activity,

	EditText username, EditText password) {
		this.formView = formView;
		this.usernameField = username;
		this.passwordField = password;
	}

	@Override
	public final void onClick(View view) {
		// Input is trimmed first, so a field holding only spaces counts as empty and the click
		// does nothing.
		String user = this.usernameField.getText().toString().trim();
		String pass = this.passwordField.getText().toString().trim();
		if ((user != null) && (pass != null) && (!user.equals("")) && (!pass.equals("")))
			new Thread(new LoginRequestTask(this, user, pass)).start();
	}
}
