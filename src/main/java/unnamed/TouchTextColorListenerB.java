package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.ImgTxtButton;

public final class TouchTextColorListenerB
  implements View.OnTouchListener
{
  public TouchTextColorListenerB(ImgTxtButton paramImgTxtButton)
  {
  }

  /**
   * Press (action 0) highlights; release (action 1) or cancel (action 3) restores.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getAction() == 0)
      ((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.button_text_pressed));
    else if (paramMotionEvent.getAction() == 1 || paramMotionEvent.getAction() == 3)
      ((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.button_text_normal));
    // Returning false lets click handling continue.
    return false;
  }
}
