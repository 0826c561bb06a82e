/*
 * Feeds gesture results to a LayoutRelative while its slide and gesture flags are both on. A down
 * event marks the touch as started, and scroll events report whether the layout should take the
 * drag.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.raldevex.maimaibao.client1557291.component.LayoutRelative;

public final class RelativeGestureListener extends GestureDetector.SimpleOnGestureListener
{
  private LayoutRelative layout;

  public RelativeGestureListener(LayoutRelative layout)
  {
    this.layout = layout;
  }

  public final boolean onDown(MotionEvent event)
  {
    if ((this.layout.slideEnabled) && (this.layout.gestureEnabled))
      LayoutRelative.setTouchDown(this.layout, true);
    // SimpleOnGestureListener.onDown returns false.
    return super.onDown(event);
  }

  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
  {
    boolean bool;
    // Either event may be null, and then the scroll is not consumed.
    if ((e1 != null) && (e2 != null))
    {
      // Example: a drag from (100,200) to (160,203) gives an x difference of -60 and a y
      // difference of 3, so it returns true. At (160,210) the y difference is 10, so it returns
      // false.
      if ((this.layout.slideEnabled) && (this.layout.gestureEnabled))
      {
        if ((!LayoutRelative.isTouchDown(this.layout)) && (LayoutRelative.getSlideListener(this.layout) != null))
          LayoutRelative.getSlideListener(this.layout);
        // Only a rightward, nearly horizontal drag is consumed
        bool = (e1.getX() - e2.getX() < 0.0F) && (Math.abs(e1.getY() - e2.getY()) < 6.0F);
      }
      else
        bool = false;
    }
    else
      bool = false;
    return bool;
  }
}
