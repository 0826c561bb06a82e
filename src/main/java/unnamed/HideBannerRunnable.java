package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.main;

/**
 * Hides the home's banner bar when run, e.g. posted delayed after it was shown or tapped.
 */
public final class HideBannerRunnable implements Runnable {
    private main activity;

    public HideBannerRunnable(main activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // GONE frees the banner's space as well as hiding it.
        main.getBanner(activity).setVisibility(View.GONE);
    }
}
