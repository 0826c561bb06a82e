package cn.raldevex.maimaibao.client1557291.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;

import unnamed.ActionItem;
import unnamed.ContentListResult;
import unnamed.ShakeDetector;
import unnamed.ShakeStarter;

/**
 * "Shake" page: a picture and a hint; shaking the phone asks the server for the action's list
 * and opens what it answers (ShakeDetector).
 */
public class CShakeView extends LinearLayout {
    private ShakeDetector shakeDetector;

    public static ShakeDetector getShakeDetector(CShakeView view) {
        return view.shakeDetector;
    }

    public CShakeView(Context context) {
        super(context);
        inflate(context, R.layout.clist_shake, this);
    }

    public final void bind(BaseActivity callerActivity, ActionItem item, ContentListResult pageParams) {
        // The detector is tied to this page's item.
        this.shakeDetector = new ShakeDetector(callerActivity, item);
        callerActivity.addListener(new ShakeStarter(this));
        callerActivity.addListener(this.shakeDetector);
        // Started at once, so shakes count from bind on. It is registered with the activity just
        // above, after the ShakeStarter.
        this.shakeDetector.start();
    }
}
