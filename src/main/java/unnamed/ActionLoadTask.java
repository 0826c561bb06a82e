package unnamed;

import android.app.Activity;

/**
 * Fetches the action a push message names (execute(Long id); asked with IsPush=1) and starts it.
 */
public final class ActionLoadTask extends ActionItemTask {
    public ActionLoadTask(Activity activity) {
        super(activity, 0);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // params[0] must be a Long. Ids past the int range wrap when narrowed, e.g. 2147483648
        // becomes -2147483648.
        return fetch(true, ((Long) params[0]).intValue());
    }
}
