/*
 * Reads and trims the sign-up fields on click. When both username and password are non-empty, it
 * starts a worker thread that sends the registration.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.raldevex.maimaibao.client1557291.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
	/**
	 * Kept so the worker can reach the activity through form.activity.
	 */
	final RegFormView form;
	private EditText usernameField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText emailField;
	
	RegSubmitListener(RegFormView regFormView, RegActivity activity, EditText usernameField, EditText passwordField, EditText phoneField, EditText emailField) {
		this.form = regFormView;
	    this.usernameField = usernameField;
	    this.passwordField = passwordField;
	    this.phoneField = phoneField;
	    this.emailField = emailField;
    }
	
	@Override
    public final void onClick(View view) {
		String username = usernameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		String phone = phoneField.getText().toString().trim();
		String email = emailField.getText().toString().trim();
	    // Whitespace-only input counts as empty after trim, and the click is then ignored with no
	    // message; phone and email may stay empty.
	    if ((username == null) || (password == null) || (username.equals("")) || (password.equals(""))) {
	    	return;
	    }
	    new Thread(new RegRequestRunnable(this, username, password, phone, email)).start();
	}
}
