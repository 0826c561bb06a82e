/*
 * On any touch, removes the pending overlay-hiding task from the activity's handler and hides the
 * overlay view at once (8 is GONE). Returning true consumes the touch for this view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.main;

public final class ClearRunnableTouchListener
  implements View.OnTouchListener
{
  private main activity;

  public ClearRunnableTouchListener(main activity)
  {
    this.activity = activity;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    main.getOverlayHandler(this.activity).removeCallbacks(main.getHideOverlayRunnable(this.activity));
    main.getOverlayView(this.activity).setVisibility(8);
    return true;
  }
}
