/*
 * Shows the password-change screen by replacing BaseActivity's content area with a
 * ChangePasswordView, and lends out, through a static getter, a Handler bound to the thread that
 * constructed the activity.
 */
package cn.raldevex.maimaibao.client1557291;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

public class ChangePasswordActivity extends BaseActivity
{
	private Handler handler = new Handler();

	public static Handler getHandler(ChangePasswordActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new ChangePasswordView(this, this));
	}
}
