/*
 * Shows the username-change screen by replacing BaseActivity's content area with a
 * ChangeUsernameView, and lends out, through a static getter, a Handler bound to the thread that
 * constructed the activity.
 */
package cn.raldevex.maimaibao.client1557291;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

public class ChangeUsernameActivity extends BaseActivity
{
	private Handler handler = new Handler();

	public static Handler getHandler(ChangeUsernameActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new ChangeUsernameView(this, this));
	}

}
