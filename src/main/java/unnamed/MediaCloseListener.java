/*
 * Closes the media player screen by finishing the activity when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.MediaPlayerActivity;

public final class MediaCloseListener implements View.OnClickListener {
	private MediaPlayerActivity activity;

	public MediaCloseListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void onClick(View view) {
	    activity.finish();
    }
}
