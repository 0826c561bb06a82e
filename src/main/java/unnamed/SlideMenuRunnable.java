package unnamed;

import cn.raldevex.maimaibao.client1557291.BaseActivity;

/**
 * The sliding frame's listener: opens the side menu, sliding.
 */
public final class SlideMenuRunnable implements Runnable {
    private BaseActivity activity;

    public SlideMenuRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Both flags set: the menu opens, with the slide shown.
        activity.slideMenu(true, true);
    }
}
