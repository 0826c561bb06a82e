/*
 * Fades the activity's overlay view from fully opaque to transparent over 1000 ms. It marks the
 * view GONE (8) right after starting the animation.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.raldevex.maimaibao.client1557291.main;

public final class FadeOutRunnable
  implements Runnable
{
  private main activity;

  public FadeOutRunnable(main activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(1000L);
    main.getOverlayView(this.activity).startAnimation(localAlphaAnimation);
    main.getOverlayView(this.activity).setVisibility(8);
  }
}
