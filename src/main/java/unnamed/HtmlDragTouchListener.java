/*
 * Touch handler for a floating button in HTML mode that is both a draggable handle and a back/exit
 * button. ACTION_DOWN stores the raw Y in the activity's page-index slot and resets the moved and
 * handled flags. ACTION_MOVE shifts this view and the menu button together by the vertical
 * distance. ACTION_UP treats a touch that never moved as a tap. The state lives on
 * HtmlModeActivity in the same fields HtmlPanelTouchListener writes, so a gesture's DOWN must come
 * before its MOVE and UP events.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;
import cn.raldevex.maimaibao.client1557291.R;

public final class HtmlDragTouchListener
  implements View.OnTouchListener
{
  /**
   * Package-visible because TouchExitConfirmListener sets the result through it.
   */
  final HtmlModeActivity activity;
  
  public HtmlDragTouchListener(HtmlModeActivity activity)
  {
    this.activity = activity;
  }
  
  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN: 
      // The page-index slot here holds the last raw Y in screen pixels. Each MOVE measures its
      // distance from this value.
      HtmlModeActivity.setPageIndex(this.activity, (int)event.getRawY());
      // Arms the gesture. MOVE events only drag while this flag is set.
      HtmlModeActivity.setTouchHandled(this.activity, true);
      HtmlModeActivity.setTouchMoved(this.activity, false);
      break;
    case MotionEvent.ACTION_UP: 
      // a tap without dragging goes back or asks to exit
      if (!HtmlModeActivity.isTouchMoved(this.activity))
      {
        if (this.activity.webView.canGoBack())
        {
          this.activity.webView.goBack();
          return true;
        }
        new AlertDialog.Builder(this.activity).setIcon(R.drawable.misc01).setTitle(R.string.exit_title).setMessage(R.string.exit_message).setPositiveButton(R.string.app_ok, new TouchExitConfirmListener(this)).setNegativeButton(R.string.app_cancel, new HtmlCancelDialogListener(this.activity)).show();
        // Consumed, so the button's click listener does not open a second exit dialog.
        return true;
      }
      // Disarming the gesture stops any later MOVE event from dragging the button until the next
      // DOWN.
      HtmlModeActivity.setTouchHandled(this.activity, false);
      // A drag is consumed too, so it does not end in a click that goes back.
      return true;
    case MotionEvent.ACTION_MOVE: 
      // drag the button vertically, kept inside the content area
      int dy = (int)event.getRawY() - HtmlModeActivity.getPageIndex(this.activity);
      int left = view.getLeft();
      int menuLeft = HtmlModeActivity.getMenuButton(this.activity).getLeft();
      int top = view.getTop() + dy;
      int right = view.getRight();
      int menuRight = HtmlModeActivity.getMenuButton(this.activity).getRight();
      int bottom = dy + view.getBottom();
      // Shifts of 5 pixels or less are ignored. That way finger jitter during a tap does not set
      // the moved flag, and the tap still goes back.
      if ((HtmlModeActivity.isTouchHandled(this.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        // Clamps at the top edge while keeping the view's height.
        if (top < 0)
        {
          bottom = view.getHeight() + 0;
          top = 0;
        }
        // Example: with content height 800 and view height 60, a proposed bottom of 820 becomes
        // bottom 800 and top 740.
        if (bottom > HtmlModeActivity.getContentHeight(this.activity))
        {
          bottom = HtmlModeActivity.getContentHeight(this.activity);
          top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
        // The menu button keeps its own left and right edges but takes this view's top and bottom,
        // so the two stay level.
        HtmlModeActivity.getMenuButton(this.activity).layout(menuLeft, top, menuRight, bottom);
        // The stored Y is updated only after an accepted move. Smaller moves therefore add up
        // until together they pass 5 pixels.
        HtmlModeActivity.setPageIndex(this.activity, (int)event.getRawY());
        HtmlModeActivity.setTouchMoved(this.activity, true);
      }
      break;
    default: 
      break;
    }
    // DOWN and MOVE return false, so the view's own touch handling still receives them.
    return false;
  }
}
