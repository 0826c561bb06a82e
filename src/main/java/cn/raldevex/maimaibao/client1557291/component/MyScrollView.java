package cn.raldevex.maimaibao.client1557291.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import unnamed.ScrollToChildRunnable;

/**
 * A ScrollView that requestChildFocus(view, null) scrolls to show view at its top, e.g. the head
 * of a page once the list below it has loaded.
 */
public class MyScrollView extends ScrollView {
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // A real focus change takes the normal ScrollView path.
        if (focused != null) {
            super.requestChildFocus(child, focused);
            return;
        }
        // The scroll is posted so it runs after layout, once the child's position is known.
        post(new ScrollToChildRunnable(this, child));
    }
}
