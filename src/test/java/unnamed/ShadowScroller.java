package unnamed;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's clock stands still while the main looper runs its queue, so a Scroller started
 * there would never end (a Gallery's fling posts itself again and again): here a scroll ends at
 * once. Registered for every test in robolectric.properties.
 */
@Implements(Scroller.class)
public class ShadowScroller {

    @RealObject
    private Scroller scroller;

    @Implementation
    protected void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // A duration of 0 ends the scroll at the first computeScrollOffset.
        reflector(ScrollerReflector.class, scroller).startScroll(startX, startY, dx, dy, 0);
    }

    @ForType(Scroller.class)
    interface ScrollerReflector {
        /**
         * Direct calls the real Scroller method rather than this shadow again, which would
         * recurse.
         */
        @Direct
        void startScroll(int startX, int startY, int dx, int dy, int duration);
    }
}
