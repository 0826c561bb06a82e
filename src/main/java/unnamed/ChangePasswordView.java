/*
 * Builds the change-password page. It inflates the layout, gives both password fields and this
 * view to the submit button's listener, and sets the activity's title. The background request
 * later reaches the activity's handler, preferences and finish through the owner field.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.ChangePasswordActivity;
import cn.raldevex.maimaibao.client1557291.R;

public final class ChangePasswordView extends RelativeLayout {

	public ChangePasswordView(ChangePasswordActivity parent, Context context) {
		super(context);
		owner = parent;
		inflate(context, R.layout.page_change_password, this);
		EditText password = (EditText) findViewById(R.id.edit_password);
		EditText confirm = (EditText) findViewById(R.id.edit_confirm);
		TextView submit = (TextView) findViewById(R.id.action_change_password);
		submit.setOnClickListener(new ChangePasswordClickListener(this, parent, password, confirm));
		parent.setTitleText(getResources().getString(R.string.title_change_password), null);
	}
	
	final ChangePasswordActivity owner;

}
