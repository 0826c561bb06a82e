package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;
import cn.raldevex.maimaibao.client1557291.R;

/**
 * Drags this button and the menu button together vertically. A tap without dragging acts as back.
 */
public final class HtmlDragTouchListener
  implements View.OnTouchListener
{
  final HtmlModeActivity activity;
  
  public HtmlDragTouchListener(HtmlModeActivity paramHtmlModeActivity)
  {
    this.activity = paramHtmlModeActivity;
  }
  
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    // Records the starting raw Y and clears the moved flag, so the release can tell a tap from a
    // drag.
    case 0: 
      HtmlModeActivity.setPageIndex(this.activity, (int)paramMotionEvent.getRawY());
      HtmlModeActivity.setTouchHandled(this.activity, true);
      HtmlModeActivity.setTouchMoved(this.activity, false);
      break;
    case 1: 
      // a tap without dragging goes back or asks to exit
      if (!HtmlModeActivity.isTouchMoved(this.activity))
      {
        if (this.activity.webView.canGoBack())
        {
          this.activity.webView.goBack();
          // The release is consumed once the page has gone back.
          return true;
        }
        new AlertDialog.Builder(this.activity).setIcon(R.drawable.misc01).setTitle(R.string.exit_title).setMessage(R.string.exit_message).setPositiveButton(R.string.app_ok, new TouchExitConfirmListener(this)).setNegativeButton(R.string.app_cancel, new HtmlCancelDialogListener(this.activity)).show();
        // Consumed, so the button's click listener does not open a second exit dialog.
        return true;
      }
      HtmlModeActivity.setTouchHandled(this.activity, false);
      // A drag is consumed too, so it does not end in a click that goes back.
      return true;
    case 2: 
      // drag the button vertically, kept inside the content area
      int i = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getPageIndex(this.activity);
      int i1 = paramView.getLeft();
      int i2 = HtmlModeActivity.getMenuButton(this.activity).getLeft();
      int m = paramView.getTop() + i;
      int j = paramView.getRight();
      int k = HtmlModeActivity.getMenuButton(this.activity).getRight();
      int n = i + paramView.getBottom();
      // Moves of 5 px or less are ignored and do not update the recorded Y, so small steps add up
      // until they pass the threshold.
      if ((HtmlModeActivity.isTouchHandled(this.activity)) && ((Math.abs(m - paramView.getTop()) > 5) || (Math.abs(n - paramView.getBottom()) > 5)))
      {
        // Clamps the buttons so the top stays at 0 or below and the bottom stays within the
        // content height.
        if (m < 0)
        {
          n = paramView.getHeight() + 0;
          m = 0;
        }
        if (n > HtmlModeActivity.getContentHeight(this.activity))
        {
          n = HtmlModeActivity.getContentHeight(this.activity);
          m = n - paramView.getHeight();
        }
        paramView.layout(i1, m, j, n);
        HtmlModeActivity.getMenuButton(this.activity).layout(i2, m, k, n);
        HtmlModeActivity.setPageIndex(this.activity, (int)paramMotionEvent.getRawY());
        // Marks the gesture as a drag, so the release does not go back.
        HtmlModeActivity.setTouchMoved(this.activity, true);
      }
      break;
    default: 
      break;
    }
    // Returning false leaves the event to other handlers.
    return false;
  }
}
