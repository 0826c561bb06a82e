/*
 * Toggles playback from a single button, choosing what to do from the player's current state.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.MediaPlayerActivity;
import cn.raldevex.maimaibao.client1557291.R;

public final class MediaPlayPauseListener implements View.OnClickListener {
	private MediaPlayerActivity activity;

	public MediaPlayPauseListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void onClick(View v) {
		// The icon shows the action the next tap will take: play while paused, pause while
		// playing. It is swapped before the player changes state.
		if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.btn_playback_play);
			MediaPlayerActivity.getPlayer(activity).pause();
		} else {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.btn_playback_pause);
			MediaPlayerActivity.getPlayer(activity).start();
		}
    }
}
