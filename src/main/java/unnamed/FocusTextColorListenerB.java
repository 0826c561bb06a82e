/*
 * Switches the label color of a focusable button-like view. On gaining focus, the TextView found
 * by the tag "mText" takes button_text_pressed; on losing focus it takes button_text_normal.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.ImgTxtButton;

public final class FocusTextColorListenerB
  implements View.OnFocusChangeListener
{
  /**
   * The constructor keeps nothing. The tagged view must be a TextView, or the cast fails.
   */
  public FocusTextColorListenerB(ImgTxtButton paramImgTxtButton)
  {
  }

  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    if (paramBoolean)
      ((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.button_text_pressed));
    else
      ((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.button_text_normal));
  }
}
