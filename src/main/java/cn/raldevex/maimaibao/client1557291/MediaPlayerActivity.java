/*
 * Plays one video Uri through a MediaPlayer onto a SurfaceView and gives the user play, seek and
 * close controls. onCreate wires the listeners, sets the data source and only then registers for
 * surface callbacks, so preparing waits for a surface to draw on. The static getters let the
 * listener objects built in onCreate reach the player, views and scheduler. onDestroy stops the
 * scheduler before releasing the player.
 */
package cn.raldevex.maimaibao.client1557291;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.analytics.NdAnalytics;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ContentHelper;
import unnamed.MediaCloseListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;

/**
 * Plays the video of a "video:" link (extra "url", a Uri) full screen, with play/pause, a seek bar
 * the scheduler moves once a second, and a close button. Preparing starts once the surface exists.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback
{
	/**
	 * Created with the activity and released in onDestroy; it must not be used after that.
	 */
	private MediaPlayer player = new MediaPlayer();
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private ImageView playButton;
	private View progressView, videoView;
	private TextView statusView;
	private SeekBar seekBar;

	/**
	 * These static accessors are how the listener classes constructed in onCreate read this
	 * activity's private fields.
	 */
	public static MediaPlayer getPlayer(MediaPlayerActivity activity)
	{
		return activity.player;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity)
	{
		return activity.playButton;
	}

	public static View getProgressView(MediaPlayerActivity activity)
	{
		return activity.progressView;
	}

	public static View getVideoView(MediaPlayerActivity activity)
	{
		return activity.videoView;
	}

	public static TextView getStatusView(MediaPlayerActivity activity)
	{
		return activity.statusView;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity)
	{
		return activity.seekBar;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity)
	{
		return activity.scheduler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		// Analytics type "2" selects the ContentHelper hooks here and in onResume and onPause;
		// type "1" selects NdAnalytics sessions instead.
		if (getString(R.string.analytics_type).equals("2"))
		{
			ContentHelper.onActivityCreate(this);
		}
		// Must run before setContentView, or Android throws once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.media_player);
		playButton = (ImageView) findViewById(R.id.media_play);
		progressView = findViewById(R.id.media_progress);
		videoView = findViewById(R.id.media_surface);
		statusView = (TextView) findViewById(R.id.media_status);
		seekBar = (SeekBar) findViewById(R.id.media_seek);
		playButton.setOnClickListener(new MediaPlayPauseListener(this));
		findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
		seekBar.setOnSeekBarChangeListener(new MediaSeekListener(this));
		// Set before the surface exists, so it is in place before prepareAsync can run in
		// surfaceCreated.
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try
		{
			// If setDataSource throws, the surface callback below is never added, so preparing
			// never starts and the catch closes the screen instead.
			player.setDataSource(this, (Uri) getIntent().getParcelableExtra("url"));
			((SurfaceView) videoView).getHolder().addCallback(this);
		}
		catch (Exception e)
		{
			// A null exception message shows as the text "null" after the colon.
			Toast.makeText(this, getString(R.string.load_failed) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
			finish();
		}
	}

	public void surfaceCreated(SurfaceHolder holder)
	{
		// The display is attached before prepareAsync, which returns at once and reports through
		// the prepared listener.
		player.setDisplay(holder);
		player.prepareAsync();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		player.setDisplay(holder);
	}

	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// Detaches the player so it no longer draws into a surface that is going away.
		player.setDisplay(null);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (getString(R.string.analytics_type).equals("1"))
		{
			NdAnalytics.onStartSession(this);
		}
		else if (getString(R.string.analytics_type).equals("2"))
		{
			ContentHelper.onActivityResume(this);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (getString(R.string.analytics_type).equals("1"))
		{
			NdAnalytics.onStopSession(this);
		}
		else if (getString(R.string.analytics_type).equals("2"))
		{
			ContentHelper.onActivityPause(this);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Shut down first so that no new scheduled run starts against a released player.
		scheduler.shutdownNow();
		player.release();
	}
}
