/*
 * Click listener for the change-username button. ChangeUsernameRunnable reads the fields and the
 * view's owner through these package-visible fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.raldevex.maimaibao.client1557291.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {

	public ChangeUsernameClickListener(ChangeUsernameView parent2,
			ChangeUsernameActivity parent, EditText password, EditText name) {
		this.owner = parent2;
		this.passwordField = password;
		this.usernameField = name;
	}

	final ChangeUsernameView owner;
	final EditText passwordField;
	final EditText usernameField;

	@Override
	public final void onClick(View view) {
		// Every tap starts its own thread, so two quick taps send two requests.
		new Thread(new ChangeUsernameRunnable(this)).start();
	}

}
