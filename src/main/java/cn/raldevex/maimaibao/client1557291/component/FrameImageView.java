/*
 * Draws an image centre-cropped inside a 2-pixel padding, then strokes a light grey one-pixel
 * rectangle along the view's edge.
 */
package cn.raldevex.maimaibao.client1557291.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A module page's picture drawn cropped to its slot inside a thin frame.
 */
public class FrameImageView extends ImageView {
    private Paint frame = new Paint();

    public FrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setPadding(2, 2, 2, 2);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(0xFFCCCCCC);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Ends at width-1 and height-1 so the right and bottom strokes fall inside the view and
        // are not clipped.
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, frame);
    }
}
