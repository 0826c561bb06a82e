package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the screen of intent on click; a requestCode of 0 or more asks for its result, a negative
 * one asks none.
 */
public final class OpenActivityClickListener implements View.OnClickListener {
    private Activity activity;
    private Intent intent;
    private int requestCode;

    public OpenActivityClickListener(Activity activity, Intent intent, int requestCode) {
        this.activity = activity;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(View view) {
        // The same Intent object is used on every click, so a change made to it later shows up on
        // the next click.
        activity.startActivityForResult(intent, requestCode);
    }
}
