/*
 * Keeps a menu bar's flags in step with its animation. animating is true while the animation runs.
 * At the end, toggled is set to true rather than flipped, and animating is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.raldevex.maimaibao.client1557291.view.BaseMenuBar;

public final class MenuBarAnimationListener implements
		Animation.AnimationListener {
	private BaseMenuBar menu;

	public void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(this.menu, true);
	}

	@Override
	public final void onAnimationRepeat(
			Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		BaseMenuBar.setToggled(this.menu, true);
		BaseMenuBar.setAnimating(this.menu, false);
	}

	public MenuBarAnimationListener(BaseMenuBar menu) {
		this.menu = menu;
	}
}
