/*
 * Gives a button-like view touch feedback on its label. The TextView tagged "mText" takes
 * button_text_pressed on press and button_text_normal on release or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.ImgTxtButton;

public final class TouchTextColorListenerB
  implements View.OnTouchListener
{
  /**
   * Nothing is kept from the button argument. The tagged view must be a TextView, or the cast
   * fails.
   */
  public TouchTextColorListenerB(ImgTxtButton button)
  {
  }

  /**
   * Press (action 0) highlights; release (action 1) or cancel (action 3) restores.
   */
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text_pressed));
    else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text_normal));
    // Returning false leaves the touch unconsumed, so the view's own handlers still run.
    return false;
  }
}
