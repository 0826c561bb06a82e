package cn.raldevex.maimaibao.client1557291.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Gallery;

import unnamed.GalleryKeyRunnable;

/**
 * A Gallery that an auto-scroll thread can step: each step is posted to the UI thread and slides
 * to the neighbouring picture as the arrow keys do.
 */
public class MyGallery extends Gallery {
    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollNext() {
        // The scroll thread may call this, but views can only be changed on the UI thread, hence
        // the post.
        post(new GalleryKeyRunnable(this, KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    public void scrollPrevious() {
        post(new GalleryKeyRunnable(this, KeyEvent.KEYCODE_DPAD_LEFT));
    }
}
