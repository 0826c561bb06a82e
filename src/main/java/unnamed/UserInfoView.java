package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.UserInfoActivity;

/**
 * The user info page: the stored login's user name, and the password when the account was made by
 * the silent registration (only then is it kept, so the user can look it up again).
 */
public final class UserInfoView extends RelativeLayout
{
	public UserInfoView(UserInfoActivity activity, Context context)
	{
		super(context);
		SharedPreferences login = activity.getSharedPreferences("login", 0);
		// Empty unless the silent registration stored it; then no password line is shown.
		String password = login.getString("password", "");
		TextView text = new TextView(context);
		int padding = FileNames.dipToPx(context, 16);
		text.setPadding(padding, padding, padding, padding);
		// The password part is added only when a password is stored.
		text.setText(activity.getString(R.string.reg_username_label) + "：" + login.getString("username", "")
				+ (password.equals("") ? "" : activity.getString(R.string.reg_password_label) + "：" + password));
		addView(text);
		// The page sets its own title, with no title action (null).
		activity.setTitleText(getResources().getString(R.string.title_userinfo), null);
	}
}
