package cn.raldevex.maimaibao.client1557291;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * The account menu: change username, change password, switch user, user info.
 */
public class ManageAccountActivity extends BaseActivity
{
	public ListView menuList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The base frame's content is replaced by the account menu view.
		contentLayout.removeAllViews();
		contentLayout.addView(new ManageAccountView(this, this));
	}
}
