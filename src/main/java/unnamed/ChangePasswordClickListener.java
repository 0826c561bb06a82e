/*
 * Click listener for the change-password button. ChangePasswordRunnable reads the two fields and
 * the view's owner through these package-visible fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.raldevex.maimaibao.client1557291.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {

	public ChangePasswordClickListener(ChangePasswordView parent2,
			ChangePasswordActivity parent, EditText password, EditText confirm) {
		this.owner = parent2;
		this.passwordField = password;
		this.confirmField = confirm;
	}

	final ChangePasswordView owner;
	final EditText passwordField;
	final EditText confirmField;

	@Override
	public final void onClick(View view) {
		// Every tap starts its own thread, so two quick taps send two requests.
		new Thread(new ChangePasswordRunnable(this))
				.start();
	}
}
