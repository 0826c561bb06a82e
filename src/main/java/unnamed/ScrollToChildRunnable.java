package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scrolls a scroll view so that child shows at its top, once laid out (posted to the view).
 */
public final class ScrollToChildRunnable implements Runnable {
    private ScrollView scrollView;
    private View child;

    public ScrollToChildRunnable(ScrollView scrollView, View child) {
        this.scrollView = scrollView;
        this.child = child;
    }

    @Override
    public final void run() {
        Rect rect = new Rect();
        child.getDrawingRect(rect);
        // Converts the child's rect to the scroll view's coordinates, so top is the child's offset
        // in the content even when it is nested deeper.
        scrollView.offsetDescendantRectToMyCoords(child, rect);
        scrollView.scrollTo(0, rect.top);
    }
}
