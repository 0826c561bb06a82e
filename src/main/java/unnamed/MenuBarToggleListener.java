/*
 * Click handler that hands every click to the menu bar's toggle method.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.BaseMenuBar;

public final class MenuBarToggleListener implements View.OnClickListener {
	private BaseMenuBar menu;

	@Override
	public final void onClick(View v) {
		this.menu.toggle();
	}

	public MenuBarToggleListener(BaseMenuBar menu) {
		this.menu = menu;
	}
}
