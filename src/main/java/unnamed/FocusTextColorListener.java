/*
 * Recolors the text of a button-like view when focus changes. The descendant TextView tagged
 * "mText" gets the pressed text color when focus arrives and the normal color when it leaves.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.ImgTxtButton;

public final class FocusTextColorListener
  implements View.OnFocusChangeListener
{
  /**
   * The button argument is not stored; each callback supplies the view to recolor.
   */
  public FocusTextColorListener(ImgTxtButton button)
  {
  }

  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text_pressed));
    else
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text_normal));
  }
}
