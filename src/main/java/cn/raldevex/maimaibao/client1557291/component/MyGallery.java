package cn.raldevex.maimaibao.client1557291.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Gallery;

/**
 * A Gallery that an auto-scroll thread can step: each step is posted to the UI thread and slides
 * to the neighbouring picture as the arrow keys do.
 */
public class MyGallery extends Gallery {
    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollNext() {
        post(() -> onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null));
    }

    public void scrollPrevious() {
        post(() -> onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null));
    }
}
