/*
 * Opens OptionListActivity from the grid's more-options cell, passing whether the account entry
 * should be hidden.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.OptionListActivity;
import cn.raldevex.maimaibao.client1557291.main;

final class OptionsClickListener implements View.OnClickListener
{
	private ItemListAdapter adapter;

	OptionsClickListener(ItemListAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View view)
	{
		Intent localIntent = new Intent(adapter.activity,
				OptionListActivity.class);
		localIntent.putExtra("isExtends", true);
		// HideAccount is copied from main's loaded content at the moment of the click. The
		// activity is started without a result code.
		localIntent.putExtra("HideAccount",
				main.getContent(adapter.activity).hideAccount);
		adapter.activity.startActivity(localIntent);
	}
}
