package cn.raldevex.maimaibao.client1557291.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.FocusTextColorListener;
import unnamed.TouchTextColorListener;

/**
 * A button laid out from its children (an icon and a text tagged "mText"); its text takes the
 * pressed colour while it is touched or focused.
 */
public class ImgTxtButton extends LinearLayout {
    public ImgTxtButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without clickable and focusable the touch and focus listeners would get nothing to
        // recolour.
        setClickable(true);
        setFocusable(true);
        setOnFocusChangeListener(new FocusTextColorListener(this));
        setOnTouchListener(new TouchTextColorListener(this));
    }

    /**
     * This needs a child tagged "mText"; without one, findViewWithTag gives null and this throws.
     */
    public void setText(CharSequence text) {
        ((TextView) findViewWithTag("mText")).setText(text);
    }
}
