/*
 * Runnable that sets the BaseActivity overlay to GONE when run, so the hide can be scheduled
 * rather than clicked.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.BaseActivity;

public final class HideViewRunnable implements Runnable {
	
	private BaseActivity baseActivity;
	
	public HideViewRunnable(BaseActivity base) {
		baseActivity = base;
	}
    
    @Override
    public void run() {
        baseActivity.overlay.setVisibility(View.GONE);
    }
    
}
