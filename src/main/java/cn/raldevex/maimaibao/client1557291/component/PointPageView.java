/*
 * Draws pageCount circles, evenly spaced and centred in the view, with the one at pageIndex opaque
 * and the rest half transparent. Each setter stores its value and invalidates the view so onDraw
 * repaints.
 */
package cn.raldevex.maimaibao.client1557291.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a paged banner, one per page, the current one lit.
 */
public class PointPageView extends View {
    private int pageCount;
    private int pageIndex;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        invalidate();
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, height 20 gives radius 5 and step 20. With width 200 and 4 pages, x = (200
        // - 60) / 2 = 70, so the centres fall at 70, 90, 110 and 130.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float x = (getWidth() - step * (pageCount - 1)) / 2;
        for (int i = 0; i < pageCount; i++) {
            // An index outside 0 to pageCount-1 lights no dot, and a pageCount of 0 draws nothing.
            paint.setColor(i == pageIndex ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(x + step * i, getHeight() / 2f, radius, paint);
        }
    }
}
