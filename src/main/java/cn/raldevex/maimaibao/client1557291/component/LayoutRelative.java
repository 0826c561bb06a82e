package cn.raldevex.maimaibao.client1557291.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.RelativeGestureListener;

/**
 * A RelativeLayout that, while sliding and gestures are enabled, takes a rightward, nearly
 * horizontal drag from its children and reports it to its slide listener once per touch
 * (BaseActivity opens its side menu). A child that needs such drags itself (a gallery past its
 * first picture, a map) switches the gesture off with setTouchable(false).
 */
public class LayoutRelative extends RelativeLayout {
    public boolean slideEnabled;
    public boolean gestureEnabled = true;
    /**
     * touchDown is set by RelativeGestureListener and cleared here, so a slide fires at most once
     * per touch.
     */
    private boolean touchDown;
    private Runnable slideListener;
    private GestureDetector detector;

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new RelativeGestureListener(this));
    }

    public static void setTouchDown(LayoutRelative layout, boolean touchDown) {
        layout.touchDown = touchDown;
    }

    public static boolean isTouchDown(LayoutRelative layout) {
        return layout.touchDown;
    }

    public static Runnable getSlideListener(LayoutRelative layout) {
        return layout.slideListener;
    }

    /** Sliding is enabled while a listener is set. */
    public void setSlideListener(Runnable listener) {
        slideListener = listener;
        // Clearing the listener turns sliding off as well.
        slideEnabled = listener != null;
    }

    public void setTouchable(boolean touchable) {
        gestureEnabled = touchable;
    }

    // The detector sees each event once: before a child has the touch through the intercept, after
    // that (or when no child takes it) through onTouchEvent.
    private boolean slide(MotionEvent event) {
        // A slide fires only when the detector reports the fling, the touch is still armed, and a
        // listener is set.
        if (detector.onTouchEvent(event) && touchDown && slideListener != null) {
            touchDown = false;
            slideListener.run();
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true takes the rest of the touch away from the child that had it.
        return slide(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While sliding and gestures are on, the layout claims every touch nobody took, so it
        // keeps receiving the move events it needs to detect a drag.
        return slide(event) || (slideEnabled && gestureEnabled) || super.onTouchEvent(event);
    }
}
