package cn.raldevex.maimaibao.client1557291;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.MenuListAdapter;

/**
 * The options ("more") list opened from the home grid: account info, manage account, charge and
 * the notification settings. The extra HideAccount leaves out the two account rows.
 */
public class OptionListActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ListView list = new ListView(this);
		list.setDivider(null);
		// When HideAccount is absent it counts as false, so every row is shown.
		list.setAdapter(new MenuListAdapter(this, getIntent().getBooleanExtra("HideAccount", false)));
		// The list replaces whatever BaseActivity put in the content area.
		contentLayout.removeAllViews();
		contentLayout.addView(list);
		setTitleText(getString(R.string.more_options), null);
	}
}
