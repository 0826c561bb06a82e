package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;

/**
 * Drags this view and the close button together vertically. A tap while the toolbar is hidden
 * brings the toolbar back.
 */
public final class HtmlPanelTouchListener
  implements View.OnTouchListener
{
  private HtmlModeActivity activity;
  
  public HtmlPanelTouchListener(HtmlModeActivity paramHtmlModeActivity)
  {
    this.activity = paramHtmlModeActivity;
  }
  
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case 0: 
      HtmlModeActivity.setPageIndex(this.activity, (int)paramMotionEvent.getRawY());
      HtmlModeActivity.setTouchMoved(this.activity, false);
      HtmlModeActivity.setTouchHandled(this.activity, true);
      break;
    case 1: 
      // a tap brings the toolbar back and hides the floating buttons
      if ((!HtmlModeActivity.isTouchMoved(this.activity)) && (HtmlModeActivity.getToolbar(this.activity).getVisibility() != 0))
      {
        HtmlModeActivity.getToolbar(this.activity).setVisibility(0);
        HtmlModeActivity.getCloseButton(this.activity).setVisibility(8);
        HtmlModeActivity.getMenuButton(this.activity).setVisibility(8);
      }
      HtmlModeActivity.setTouchHandled(this.activity, false);
      break;
    case 2: 
      // This is the delta since the last recorded raw Y. For example, moving from 300 to 320
      // shifts both views down 20 px, and left and right stay unchanged.
      int j = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getPageIndex(this.activity);
      int i = HtmlModeActivity.getCloseButton(this.activity).getLeft();
      int m = paramView.getLeft();
      int n = paramView.getTop() + j;
      int k = HtmlModeActivity.getCloseButton(this.activity).getRight();
      int i1 = paramView.getRight();
      j += paramView.getBottom();
      // Moves of 5 px or less are skipped without updating the recorded Y, so they accumulate.
      if ((HtmlModeActivity.isTouchHandled(this.activity)) && ((Math.abs(n - paramView.getTop()) > 5) || (Math.abs(j - paramView.getBottom()) > 5)))
      {
        // Keeps the top at 0 or below and the bottom within the content height.
        if (n < 0)
        {
          j = paramView.getHeight() + 0;
          n = 0;
        }
        if (j > HtmlModeActivity.getContentHeight(this.activity))
        {
          j = HtmlModeActivity.getContentHeight(this.activity);
          n = j - paramView.getHeight();
        }
        paramView.layout(m, n, i1, j);
        HtmlModeActivity.getCloseButton(this.activity).layout(i, n, k, j);
        HtmlModeActivity.setPageIndex(this.activity, (int)paramMotionEvent.getRawY());
      }
      break;
    default: 
      break;
    }
    // Always returns false, so the event still reaches other handlers.
    return false;
  }
}
