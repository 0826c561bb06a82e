/*
 * Touch handler that notifies the activity's controller of each touch and returns false, so the
 * view still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.BaseActivity;

public final class TouchListener implements View.OnTouchListener {
	
	private BaseActivity baseActivity;
	
	public TouchListener(BaseActivity base) {
		baseActivity = base;
	}
	
	@Override
    public boolean onTouch(View v, MotionEvent event) {
		baseActivity.controller.onTouched();
        return false;
    }
}
