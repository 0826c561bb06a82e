/*
 * Touch handler for a draggable panel button in HTML mode that moves together with the activity's
 * close button. DOWN stores the raw Y and arms the gesture, and MOVE drags this view and the close
 * button vertically within the content height. On UP, if the shared moved flag is false and the
 * toolbar is not visible, the toolbar is shown again and the close and menu buttons are hidden. It
 * shares the page-index slot and touch flags on HtmlModeActivity with HtmlDragTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;

public final class HtmlPanelTouchListener
  implements View.OnTouchListener
{
  private HtmlModeActivity activity;
  
  public HtmlPanelTouchListener(HtmlModeActivity activity)
  {
    this.activity = activity;
  }
  
  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN: 
      HtmlModeActivity.setPageIndex(this.activity, (int)event.getRawY());
      HtmlModeActivity.setTouchMoved(this.activity, false);
      HtmlModeActivity.setTouchHandled(this.activity, true);
      break;
    case MotionEvent.ACTION_UP: 
      // a tap brings the toolbar back and hides the floating buttons
      if ((!HtmlModeActivity.isTouchMoved(this.activity)) && (HtmlModeActivity.getToolbar(this.activity).getVisibility() != 0))
      {
        // 0 is View.VISIBLE and 8 is View.GONE.
        HtmlModeActivity.getToolbar(this.activity).setVisibility(0);
        HtmlModeActivity.getCloseButton(this.activity).setVisibility(8);
        HtmlModeActivity.getMenuButton(this.activity).setVisibility(8);
      }
      // Disarms the gesture, so later MOVE events do not drag the view.
      HtmlModeActivity.setTouchHandled(this.activity, false);
      break;
    case MotionEvent.ACTION_MOVE: 
      // The variable named bottom first holds the vertical delta (current raw Y minus stored Y)
      // and then becomes the proposed bottom edge. Example: a delta of -20 on a view spanning 300
      // to 360 proposes 280 to 340.
      int bottom = (int)event.getRawY() - HtmlModeActivity.getPageIndex(this.activity);
      int closeLeft = HtmlModeActivity.getCloseButton(this.activity).getLeft();
      int left = view.getLeft();
      int top = view.getTop() + bottom;
      int closeRight = HtmlModeActivity.getCloseButton(this.activity).getRight();
      int right = view.getRight();
      bottom += view.getBottom();
      // Uses the same 5-pixel threshold as the drag listener. Because the stored Y changes only
      // when a move is accepted, smaller moves add up.
      if ((HtmlModeActivity.isTouchHandled(this.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        // Clamps at the top while keeping the view's height.
        if (top < 0)
        {
          bottom = view.getHeight() + 0;
          top = 0;
        }
        // Clamps at the bottom of the content area, setting the top from the view's height.
        if (bottom > HtmlModeActivity.getContentHeight(this.activity))
        {
          bottom = HtmlModeActivity.getContentHeight(this.activity);
          top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
        // The close button keeps its own left and right edges but follows this view's top and
        // bottom.
        HtmlModeActivity.getCloseButton(this.activity).layout(closeLeft, top, closeRight, bottom);
        HtmlModeActivity.setPageIndex(this.activity, (int)event.getRawY());
      }
      break;
    default: 
      break;
    }
    // Every event returns false, so all of them also reach the view's own handling, including
    // click detection.
    return false;
  }
}
