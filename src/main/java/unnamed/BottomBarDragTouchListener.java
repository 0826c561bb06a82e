/*
 * Drags a view vertically together with the InnerWebView's toolbar, and treats a touch that ends
 * without movement as a tap that hides the toolbar and bottom bar and shows the expanded view.
 * Drag state (start Y, dragging, moved) is kept on the InnerWebView through its static accessors,
 * so ACTION_DOWN must come first to seed the start Y.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.InnerWebView;

public final class BottomBarDragTouchListener implements View.OnTouchListener
{
    private InnerWebView webView;
    private ActionItem item;

    public BottomBarDragTouchListener(InnerWebView innerWebView, ActionItem actionItem)
    {
        this.webView = innerWebView;
        this.item = actionItem;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        switch(motionEvent.getAction())
        {
            default:
                break;

            case MotionEvent.ACTION_DOWN:
                InnerWebView.setStartY(webView, (int)motionEvent.getRawY());
                InnerWebView.setDragging(webView, true);
                InnerWebView.setMoved(webView, false);
                break;

            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the last applied move, not from the press, because
                // the start Y is reset after each move; e.g. start 300 and raw 320 give dy 20.
                int dy = (int)motionEvent.getRawY() - InnerWebView.getDragStartY(webView);
                int toolbarLeft = InnerWebView.getToolbarView(webView).getLeft();
                int left = view.getLeft();
                int top = dy + view.getTop();
                int toolbarRight = InnerWebView.getToolbarView(webView).getRight();
                int right = view.getRight();
                int bottom = dy + view.getBottom();
                // Moves of 5 pixels or less are ignored, so jitter neither moves the views nor
                // marks the gesture as moved.
                if(InnerWebView.isDragEnabled(webView) && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5))
                {
                    // keep the dragged views inside the visible area
                    if(top < 0)
                    {
                        top = 0;
                        bottom = 0 + view.getHeight();
                    }
                    if(bottom > InnerWebView.getMaxBottom(webView))
                    {
                        bottom = InnerWebView.getMaxBottom(webView);
                        // Clamping keeps the height: with max bottom 800 and height 100, a bottom
                        // of 830 becomes 800 and top becomes 700.
                        top = bottom - view.getHeight();
                    }
                    view.layout(left, top, right, bottom);
                    InnerWebView.getToolbarView(webView).layout(toolbarLeft, top, toolbarRight, bottom);
                    InnerWebView.setStartY(webView, (int)motionEvent.getRawY());
                    InnerWebView.setMoved(webView, true);
                }
                break;

            case MotionEvent.ACTION_UP:
                // Only a press with no applied move counts as a tap, and displayType 1 leaves the
                // bars in place.
                if(!InnerWebView.wasMoved(webView) && item.displayType != 1) {
                    InnerWebView.getToolbarView(webView).setVisibility(View.GONE);
                    InnerWebView.getBottomBar(webView).setVisibility(View.GONE);
                    InnerWebView.getExpandedView(webView).setVisibility(View.VISIBLE);
                }
                InnerWebView.setDragging(webView, false);
                break;
        }
        return false;
    }
}
