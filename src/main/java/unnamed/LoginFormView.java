/*
 * Builds the login screen. It inflates the login layout into itself, connects the submit button to
 * LoginClickListener with the two fields, and sets the activity's title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.LoginActivity;
import cn.raldevex.maimaibao.client1557291.R;

public final class LoginFormView extends RelativeLayout {
	final LoginActivity activity;

	public LoginFormView(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
		// Inflating into this view adds the layout as its children, which the findViewById calls
		// below depend on.
		inflate(context, R.layout.act_login, this);
		EditText username = (EditText) findViewById(R.id.login_username);
		EditText password = (EditText) findViewById(R.id.login_pwd);
		TextView submit = (TextView) findViewById(R.id.login_submit);

		submit.setOnClickListener(new LoginClickListener(this, activity, username, password));
		activity.setTitleText(getResources().getString(R.string.loginto), null);
	}
}
