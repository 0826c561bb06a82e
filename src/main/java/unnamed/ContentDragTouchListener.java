/*
 * Lets the user drag the touched view and the content view's secondary view up and down together,
 * and treats a touch that never really moved as a back action. Down stores the raw Y and clears
 * the moved flag, move shifts both views once the delta exceeds five pixels, and up reads the
 * flag. Touch Y and both flags live on the ContentShowView, and ItemDragTouchListener uses them
 * too.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class ContentDragTouchListener implements View.OnTouchListener {
    private ContentShowView view;

    public ContentDragTouchListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int deltaY;
        int left;
        int left2;
        int top;
        int right;
        int right2;
        int bottom;
        switch (event.getAction()) {
        default:
            break;
        case MotionEvent.ACTION_DOWN:
            // Get the touch Y coordinates
            ContentShowView.setTouchY(view, (int) event.getRawY());
            ContentShowView.setDragging(view, true);
            // Cleared on every down, so a new gesture counts as a tap until a move crosses the
            // threshold.
            ContentShowView.setMoved(view, false);
            break;
        case MotionEvent.ACTION_UP:
            // A tap goes back in history while more than one entry remains and otherwise finishes
            // the activity, the same rule BackClickListener uses.
            if (!ContentShowView.wasMoved(view)) {
                if (ContentShowView.getHistory(view).size() > 1) {
                    view.goBack();
                }
                else {
                    ContentShowView.getActivity(view).finish();
                }
            }

            ContentShowView.setDragging(view, false);
            break;
        case MotionEvent.ACTION_MOVE:
            // Calculate the difference in position
            deltaY = (int) event.getRawY() - ContentShowView.getTouchY(view);

            // Calculate the new Y position for both views
            left = v.getLeft();
            left2 = ContentShowView.getSecondaryView(view).getLeft();
            top = v.getTop() + deltaY;
            right = v.getRight();
            right2 = ContentShowView.getSecondaryView(view).getRight();
            bottom = v.getBottom() + deltaY;
            if (ContentShowView.isDraggable(view)) {
                // top minus the old top equals deltaY, so a move of 5 pixels or less is ignored
                // and the stored Y is kept; e.g. deltaY 3 does nothing, while a later reading 7
                // pixels from that same stored Y moves both views by 7.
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
                    v.layout(left, top, right, bottom);
                    ContentShowView.getSecondaryView(view).layout(left2, top, right2, bottom);

                    // Update the touch position for the next pass
                    ContentShowView.setTouchY(view, (int) event.getRawY());
                    ContentShowView.setMoved(view, true);
                }
            }
            break;
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
