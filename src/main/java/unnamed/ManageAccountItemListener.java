/*
 * Turns a tap on the account menu into a screen change. The row position picks the activity to
 * open, and the owning view supplies the activity that starts it; the separate activity argument
 * is not kept.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.raldevex.maimaibao.client1557291.ChangePasswordActivity;
import cn.raldevex.maimaibao.client1557291.ChangeUsernameActivity;
import cn.raldevex.maimaibao.client1557291.LoginActivity;
import cn.raldevex.maimaibao.client1557291.ManageAccountActivity;
import cn.raldevex.maimaibao.client1557291.UserInfoActivity;

final class ManageAccountItemListener implements AdapterView.OnItemClickListener {
	private ManageAccountView parent;

	ManageAccountItemListener(ManageAccountView manageAccountView, ManageAccountActivity activity) {
	    this.parent = manageAccountView;
    }
	
	@Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
	    Intent localIntent = new Intent();
	    // Positions follow the order of the four labels in ManageAccountView's adapter: 0 change
	    // username, 1 change password, 2 switch user via the login screen, 3 user info.
	    switch (position) {
	    	case 0:
	    		localIntent.setClass(this.parent.activity, ChangeUsernameActivity.class);
	    		break;
	    	case 1:
	    		localIntent.setClass(this.parent.activity, ChangePasswordActivity.class);
	    		break;
	    	case 2:
	    		localIntent.setClass(this.parent.activity, LoginActivity.class);
	    		break;
	    	case 3:
	    		localIntent.setClass(this.parent.activity, UserInfoActivity.class);
	    		break;
	    }
	    // This extra is added whatever row was tapped, so each opened screen sees isExtends as
	    // true.
	    localIntent.putExtra("isExtends", true);
	    this.parent.activity.startActivity(localIntent);
    }
}
