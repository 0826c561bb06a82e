/*
 * Moves playback when the user drags the seek bar, mapping the bar position onto the track
 * duration.
 */
package unnamed;

import android.widget.SeekBar;

import cn.raldevex.maimaibao.client1557291.MediaPlayerActivity;

public final class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
	private MediaPlayerActivity activity;

	public MediaSeekListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user drags seek, so progress set from code does not turn back into a seek.
		if (fromUser) {
			// Example: progress 25 of max 100 on a 200000 ms track gives 0.25 × 200000 = 50000 ms.
			int seekTo = (int) (progress * 1.0 / seekBar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration());
			MediaPlayerActivity.getPlayer(activity).seekTo(seekTo);
			seekBar.setProgress(progress);
		}
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar paramSeekBar) {}
	
	@Override
	public final void onStopTrackingTouch(SeekBar paramSeekBar) {}
}
