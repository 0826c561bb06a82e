/*
 * Builds the sign-up form by inflating its layout into itself and finding the four input fields
 * and the submit view. It binds them to a RegSubmitListener and sets the screen title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.RegActivity;

public final class RegFormView extends RelativeLayout {
	final RegActivity activity;

	public RegFormView(RegActivity activity, Context context) {
	    super(context);
		this.activity = activity;
	    inflate(context, R.layout.reg_form, this);
	    EditText usernameField = (EditText) findViewById(R.id.reg_name);
	    EditText passwordField = (EditText) findViewById(R.id.reg_password);
	    EditText phoneField = (EditText) findViewById(R.id.reg_phone);
	    EditText emailField = (EditText) findViewById(R.id.reg_email);
	    TextView submitButton = (TextView) findViewById(R.id.reg_submit);
	    // The listener keeps this view so the worker thread can reach the activity through it
	    // later.
	    submitButton.setOnClickListener(new RegSubmitListener(this, activity, usernameField, passwordField, phoneField, emailField));
	    activity.setTitleText(getResources().getString(R.string.signup_title), null);
    }
}
