package cn.raldevex.maimaibao.client1557291.component;

import android.content.Context;
import android.widget.ImageView;

/**
 * A grid cell's picture; a square one is as tall as it is wide.
 */
public class MyGridImageView extends ImageView {
    private boolean square;

    public MyGridImageView(Context context, boolean square) {
        super(context);
        this.square = square;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes a square picture as tall as it is wide.
        super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
    }
}
