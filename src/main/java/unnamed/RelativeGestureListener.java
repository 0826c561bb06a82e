package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.raldevex.maimaibao.client1557291.component.LayoutRelative;

public final class RelativeGestureListener extends GestureDetector.SimpleOnGestureListener
{
  private LayoutRelative layout;

  public RelativeGestureListener(LayoutRelative paramLayoutRelative)
  {
    this.layout = paramLayoutRelative;
  }

  public final boolean onDown(MotionEvent paramMotionEvent)
  {
    // The touch-down flag is set only while both sliding and gestures are enabled.
    if ((this.layout.slideEnabled) && (this.layout.gestureEnabled))
      LayoutRelative.setTouchDown(this.layout, true);
    return super.onDown(paramMotionEvent);
  }

  /**
   * Either event may be null, and then the scroll is not consumed.
   */
  public final boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    boolean bool;
    if ((paramMotionEvent1 != null) && (paramMotionEvent2 != null))
    {
      if ((this.layout.slideEnabled) && (this.layout.gestureEnabled))
      {
        // This looks up the slide listener without calling anything on it.
        if ((!LayoutRelative.isTouchDown(this.layout)) && (LayoutRelative.getSlideListener(this.layout) != null))
          LayoutRelative.getSlideListener(this.layout);
        // Only a rightward, nearly horizontal drag is consumed
        bool = (paramMotionEvent1.getX() - paramMotionEvent2.getX() < 0.0F) && (Math.abs(paramMotionEvent1.getY() - paramMotionEvent2.getY()) < 6.0F);
      }
      else
        bool = false;
    }
    else
      bool = false;
    // For example, a start x of 100, an end x of 160 and a y change of 4 is consumed; a y change
    // of 6 or more is not.
    return bool;
  }
}
