package cn.raldevex.maimaibao.client1557291.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import unnamed.MenuBarAnimationListener;
import unnamed.MenuBarToggleListener;

/**
 * Collapsing menu bar, declared in a layout: its first child is the handle, its second the menu
 * panel (start it gone). A tap on the handle slides the panel open, or hides it again.
 */
public class BaseMenuBar extends LinearLayout {
    private boolean animating = false;
    private boolean toggled = false;
    private View panel;

    public static void setAnimating(BaseMenuBar bar, boolean animating) {
        bar.animating = animating;
    }

    /** True once the panel is open. */
    public static void setToggled(BaseMenuBar bar, boolean toggled) {
        bar.toggled = toggled;
    }

    public BaseMenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout needs at least two children; child 0 becomes the handle.
        getChildAt(0).setOnClickListener(new MenuBarToggleListener(this));
        this.panel = getChildAt(1);
    }

    /** Opens the panel with a slide from below, or closes it; ignored while it slides. */
    public final void toggle() {
        if (this.animating) {
            return;
        }
        if (this.toggled) {
            // Closing happens at once, without any animation.
            this.toggled = false;
            this.panel.setVisibility(GONE);
            return;
        }
        // The panel has to be visible before the animation starts, or the slide would not be
        // drawn.
        this.panel.setVisibility(VISIBLE);
        // The Y offset runs from one panel height (1 relative to itself) to 0, so the panel rises
        // from just below its final place.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        slide.setDuration(300);
        slide.setAnimationListener(new MenuBarAnimationListener(this));
        this.panel.startAnimation(slide);
    }
}
