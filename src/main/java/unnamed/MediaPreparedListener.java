/*
 * Runs once the player has prepared. It hides the progress view, shows the video view, sets the
 * status text, starts playback and schedules a MediaProgressUpdater.
 */
package unnamed;

import android.media.MediaPlayer;

import cn.raldevex.maimaibao.client1557291.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;

	public MediaPreparedListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void onPrepared(MediaPlayer mp) {
		MediaPlayerActivity.getProgressView(activity).setVisibility(8);
		MediaPlayerActivity.getVideoView(activity).setVisibility(0);
		MediaPlayerActivity.getStatusView(activity).setText("film");
		mp.start();
		// The first update comes after one second, then one follows every second on the activity's
		// scheduler.
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new MediaProgressUpdater(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }
}
