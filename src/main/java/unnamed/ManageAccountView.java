/*
 * Builds the account management screen by inflating its layout into itself. It then fills the
 * activity's menu list with four labels, wires the item listener and sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.raldevex.maimaibao.client1557291.ManageAccountActivity;
import cn.raldevex.maimaibao.client1557291.R;

public final class ManageAccountView extends RelativeLayout {
	final ManageAccountActivity activity;

	public ManageAccountView(ManageAccountActivity activity, Context context) {
	    super(context);
		this.activity = activity;
	    inflate(context, R.layout.manage_account, this);
	    // The list is stored on the activity, so the activity and this view share the same
	    // ListView.
	    activity.menuList = (ListView) findViewById(R.id.manage_account_menu);
	    activity.menuList.setDividerHeight(1);
	    // The label order here fixes the position numbers ManageAccountItemListener switches on,
	    // so reordering one needs the other changed to match.
	    activity.menuList.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[] { activity.getString(R.string.label_change_username), activity.getString(R.string.label_change_password), activity.getString(R.string.label_switch_user), activity.getString(R.string.title_userinfo) }));
	    activity.menuList.setOnItemClickListener(new ManageAccountItemListener(this, activity));
	    activity.setTitleText(getResources().getString(R.string.title_manage_account), null);
    }
}
