/*
 * Builds the change-username page. It inflates the layout, gives the password and name fields and
 * this view to the submit button's listener, and sets the activity's title. The owner field is how
 * the background request reaches the activity's handler, preferences and finish.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.ChangeUsernameActivity;
import cn.raldevex.maimaibao.client1557291.R;

public final class ChangeUsernameView extends RelativeLayout {
	
	public ChangeUsernameView(ChangeUsernameActivity parent, Context context) {
		super(context);
		owner = parent;
		inflate(context, R.layout.page_change_username, this);
		EditText passwordText = (EditText) findViewById(R.id.edit_password);
		EditText nameText = (EditText) findViewById(R.id.edit_username);
		TextView submit = (TextView) findViewById(R.id.action_change_username);
		submit.setOnClickListener(new ChangeUsernameClickListener(this, parent, passwordText, nameText));
		parent.setTitleText(getResources().getString(R.string.title_change_username), null);
	}
	
	final ChangeUsernameActivity owner;

}
