/*
 * Shows user details by replacing everything in BaseActivity's contentLayout with a UserInfoView.
 */
package cn.raldevex.maimaibao.client1557291;

import android.os.Bundle;

import unnamed.UserInfoView;

public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new UserInfoView(this, this));
	}

}
