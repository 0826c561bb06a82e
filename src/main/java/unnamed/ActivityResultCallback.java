package unnamed;

import android.content.Intent;

/**
 * Registered with BaseActivity.addResultCallback: receives the activity's results other than 60234
 * (1 camera or file chooser, 3 file list).
 */
public interface ActivityResultCallback {
    /**
     * One callback may be called for codes it did not register for, so it checks requestCode.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
