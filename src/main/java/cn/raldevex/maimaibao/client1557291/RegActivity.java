/*
 * Shows the registration form by replacing everything in BaseActivity's contentLayout with a
 * RegFormView.
 */
package cn.raldevex.maimaibao.client1557291;

import android.os.Bundle;

import unnamed.RegFormView;

public class RegActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		contentLayout.removeAllViews();
		contentLayout.addView(new RegFormView(this,this));
	}

}
