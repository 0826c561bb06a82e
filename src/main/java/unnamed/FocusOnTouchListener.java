package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.main;

public final class FocusOnTouchListener
  implements View.OnTouchListener
{
  public FocusOnTouchListener(main parammain)
  {
  }

  /**
   * Down (0) and up (1) request focus if the view lacks it; false leaves the event to the view.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case 0:
    case 1:
      if (!paramView.hasFocus())
        paramView.requestFocus();
      break;
    default:
      break;
    }
    return false;
  }
}
