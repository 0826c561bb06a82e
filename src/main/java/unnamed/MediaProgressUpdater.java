package unnamed;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import cn.raldevex.maimaibao.client1557291.MediaPlayerActivity;

/**
 * Runs once a second on the player's scheduler and moves the seek bar to the playing position
 * (ProgressBar redraws on its own thread when set from another).
 */
final class MediaProgressUpdater implements Runnable
{
	private MediaPreparedListener listener;

	MediaProgressUpdater(MediaPreparedListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		MediaPlayer player = MediaPlayerActivity.getPlayer(listener.activity);
		SeekBar seekBar = MediaPlayerActivity.getSeekBar(listener.activity);
		// Skipped while paused or before the length is known, which also avoids dividing by zero.
		if (player.isPlaying() && player.getDuration() > 0)
		{
			// Widened to long before multiplying. At 600000 ms and a max of 10000, the product
			// 6000000000 would overflow int.
			seekBar.setProgress((int) ((long) player.getCurrentPosition() * seekBar.getMax() / player.getDuration()));
		}
	}
}
