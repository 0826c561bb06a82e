package cn.raldevex.maimaibao.client1557291;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginFormView;
import unnamed.OpenActivityClickListener;

/**
 * The login form. Its register link opens RegActivity; a registration that succeeds counts as a
 * login, so this screen then returns RESULT_OK as well.
 */
public class LoginActivity extends BaseActivity
{
	private Handler handler = new Handler();

	public static Handler getHandler(LoginActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Whatever the base frame put in is replaced by the login form.
		contentLayout.removeAllViews();
		contentLayout.addView(new LoginFormView(this, this));
		// RegActivity is opened with isExtends so it shows its own content. Request code 1 is what
		// onActivityResult matches.
		contentLayout.findViewById(R.id.login_register).setOnClickListener(new OpenActivityClickListener(this,
				new Intent(this, RegActivity.class).putExtra("isExtends", true), 1));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// super still handles other codes; code 1 also reaches the base result callbacks.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK)
		{
			setResult(RESULT_OK);
			finish();
		}
	}
}
