/*
 * Drag handler that works like ContentDragTouchListener and shares its touch Y, dragging and moved
 * state on the ContentShowView, but it moves the touched view together with the content panel.
 * Move events shift both views by the Y delta, kept between 0 and the view's maximum bottom. A
 * touch that never crossed the five-pixel threshold hides the content panel and secondary view and
 * shows the toolbar, unless the item's display type is 1.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class ItemDragTouchListener implements View.OnTouchListener {
    private ContentShowView view;
    private ActionItem item;

    public ItemDragTouchListener(ContentShowView view, ActionItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int deltaY;
        int panelLeft;
        int left2;
        int top;
        int panelRight;
        int right2;
        int bottom;
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Get the touch Y coordinates
            ContentShowView.setTouchY(view, (int) event.getRawY());
            ContentShowView.setDragging(view, true);
            ContentShowView.setMoved(view, false);
            break;
        case MotionEvent.ACTION_UP:
            // moved is set only in the move branch after a real shift, so this check tells a tap
            // from a drag.
            if (!ContentShowView.wasMoved(view)) {
                if (item.displayType != 1) {
                    ContentShowView.getContentPanel(view).setVisibility(View.GONE);
                    ContentShowView.getSecondaryView(view).setVisibility(View.GONE);
                    ContentShowView.getToolbar(view).setVisibility(View.VISIBLE);
                }
            }

            ContentShowView.setDragging(view, false);
            break;
        case MotionEvent.ACTION_MOVE:
            // Calculate the difference in position
            deltaY = (int) event.getRawY() - ContentShowView.getTouchY(view);

            // Calculate the new Y position for both views
            panelLeft = ContentShowView.getContentPanel(view).getLeft();
            left2 = v.getLeft();
            top = v.getTop() + deltaY;
            panelRight = ContentShowView.getContentPanel(view).getRight();
            right2 = v.getRight();
            bottom = v.getBottom() + deltaY;
            if (ContentShowView.isDraggable(view)) {
                // The delta is measured from the last applied Y, not from the down point, so each
                // accepted move uses it up, and deltas of 5 pixels or less wait until they add up
                // past the threshold.
                if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5) {

                    // Don't let these move off-screen vertically
                    if (top < 0) {
                        top = 0;
                        bottom = 0 + v.getHeight();
                    }
                    // Clamping keeps the height: max bottom 800, height 300 and bottom 820 give
                    // top 500 and bottom 800, and a negative top gives 0 to 300.
                    if (bottom > ContentShowView.getMaxBottom(view)) {
                        bottom = ContentShowView.getMaxBottom(view);
                        top = bottom - v.getHeight();
                    }

                    // Update the positions
                    v.layout(left2, top, right2, bottom);
                    ContentShowView.getContentPanel(view).layout(panelLeft, top, panelRight, bottom);

                    // Update the touch position for the next pass
                    ContentShowView.setTouchY(view, (int) event.getRawY());
                    ContentShowView.setMoved(view, true);
                }
            }
            break;
        default:
            break;
        }
        return false;
    }
}
