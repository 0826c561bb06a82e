/*
 * Drags a view vertically together with the InnerWebView's bottom bar. A touch that ends without
 * movement acts as a back button: it goes back in the web view's history or, with no history left,
 * finishes the activity. Drag state is kept on the InnerWebView through the same static accessors
 * that BottomBarDragTouchListener uses.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.InnerWebView;

public final class WebViewDragTouchListener implements View.OnTouchListener
{
    private InnerWebView webView;

    public WebViewDragTouchListener(InnerWebView innerWebView)
    {
        this.webView = innerWebView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        switch(motionEvent.getAction())
        {
            default:
                break;

            // 0, 2 and 1 are MotionEvent ACTION_DOWN, ACTION_MOVE and ACTION_UP. A press seeds the
            // start Y and clears the moved flag.
            case 0: // '\0'
                InnerWebView.setStartY(webView, (int)motionEvent.getRawY());
                InnerWebView.setDragging(webView, true);
                InnerWebView.setMoved(webView, false);
                break;

            case 2: // '\002'
                // dy is measured from the last applied move, because the start Y is reset after
                // each one.
                int dy = (int)motionEvent.getRawY() - InnerWebView.getDragStartY(webView);
                int left = view.getLeft();
                int barLeft = InnerWebView.getBottomBar(webView).getLeft();
                int top = dy + view.getTop();
                int right = view.getRight();
                int barRight = InnerWebView.getBottomBar(webView).getRight();
                int bottom = dy + view.getBottom();
                // Shifts of 5 pixels or less are ignored, so a tap with some jitter still counts
                // as a tap.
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
                        // E.g. with max bottom 600 and height 80, a bottom of 640 clamps to 600
                        // and top becomes 520, keeping the height.
                        top = bottom - view.getHeight();
                    }
                    view.layout(left, top, right, bottom);
                    InnerWebView.getBottomBar(webView).layout(barLeft, top, barRight, bottom);
                    InnerWebView.setStartY(webView, (int)motionEvent.getRawY());
                    InnerWebView.setMoved(webView, true);
                }
                break;

            case 1: // '\001'
                if(!InnerWebView.wasMoved(webView)) {
                    if(InnerWebView.getWebView(webView).canGoBack()) {
                        InnerWebView.getWebView(webView).goBack();
                        // After going back, the icon switches to the second back image when the
                        // history list has over one entry or a forward page exists, and to the
                        // plain one otherwise.
                        if(InnerWebView.getHistory(webView).size() > 1 || InnerWebView.getWebView(webView).canGoForward())
                        {
                            InnerWebView.getNavIcon(webView).setImageResource(R.drawable.wv_back2);
                        } else
                        {
                            InnerWebView.getNavIcon(webView).setImageResource(R.drawable.wv_back);
                        }
                    } else
                    {
                        InnerWebView.getActivity(webView).finish();
                    }
                }
                InnerWebView.setDragging(webView, false);
                break;
        }
        return false;
    }
}
