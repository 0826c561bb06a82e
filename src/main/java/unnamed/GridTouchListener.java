package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.CListGridView;

/**
 * Lets the activity's sliding layout take a rightward drag on the grid (to open the menu) and
 * keeps it off for any other drag, so the grid scrolls.
 */
public final class GridTouchListener implements View.OnTouchListener {
    private CListGridView gridView;
    private float downX;

    public GridTouchListener(CListGridView gridView) {
        this.gridView = gridView;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each drag is measured from where the finger went down.
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // This is decided again on every move. Going right of downX gives touches to the
            // sliding layout, and moving back left takes them away.
            CListGridView.getActivity(gridView).slidingLayout.setTouchable(event.getX() > downX);
        }
        // Not consumed, so the grid still scrolls and clicks.
        return false;
    }
}
