/*
 * Loads the image address from extra SourceID into a WebView set up for zoom and a whole-page
 * overview, and fills a small grid menu with two bare action items through ImageListAdapter. The
 * Controller, a Runnable with its own Handler, owns the toolbar's visibility: handleTouch shows it
 * and reschedules itself, run hides it and drops any pending post, and handleClick switches
 * between the two. Resume and pause report sessions to whichever analytics library analytics_type
 * selects.
 */
package cn.raldevex.maimaibao.client1557291;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ContentHelper;
import unnamed.ImageListAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerClickListener;
import unnamed.ImageViewerCloseListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;

/**
 * Shows one image (extra SourceID, the image URL) zoomable in a WebView, with a toolbar (save,
 * home, close) that hides itself a few seconds after the last touch.
 */
public class ImageViewerActivity extends Activity
{
	private String imageUrl;
	private View toolbar;
	public final Controller controller = new Controller();

	/** Shows the toolbar and hides it again 5 s after the last touch. */
	public final class Controller implements Runnable
	{
		private Handler handler = new Handler();

		public void handleTouch()
		{
			toolbar.setVisibility(View.VISIBLE);
			// Dropping the earlier post first keeps a single hide pending; without it the post
			// from the first touch would hide the toolbar five seconds after that touch, not the
			// last one.
			handler.removeCallbacks(this);
			handler.postDelayed(this, 5000);
		}

		/** The menu button: toggles the toolbar. */
		public void handleClick()
		{
			if (toolbar.getVisibility() == View.VISIBLE)
			{
				// Hiding runs at once here, and run also cancels the delayed hide.
				run();
			}
			else
			{
				handleTouch();
			}
		}

		public void run()
		{
			// A hide from the menu button leaves no delayed hide behind to fire later.
			handler.removeCallbacks(this);
			toolbar.setVisibility(View.GONE);
		}
	}

	public static String getImageUrl(ImageViewerActivity activity)
	{
		return activity.imageUrl;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		if (getString(R.string.analytics_type).equals("2"))
		{
			ContentHelper.onActivityCreate(this);
		}
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.act_imageviewer);
		imageUrl = getIntent().getStringExtra("SourceID");
		toolbar = findViewById(R.id.imageviewer_toolbar);

		// The items carry only their actionType; the array order puts 105 first and 100 second in
		// the grid.
		ArrayList items = new ArrayList();
		for (int type : new int[] { 105, 100 })
		{
			ActionItem item = new ActionItem();
			item.actionType = type;
			items.add(item);
		}
		GridView menu = (GridView) findViewById(R.id.imageviewer_menu);
		menu.setAdapter(new ImageListAdapter(this, this, items));
		menu.setOnTouchListener(new ImageViewerTouchListener(this));
		findViewById(R.id.imageviewer_close).setOnClickListener(new ImageViewerCloseListener(this));
		findViewById(R.id.imageviewer_toggle).setOnClickListener(new ImageViewerClickListener(this));

		WebView webView = (WebView) findViewById(R.id.imageviewer_webview);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		webView.loadUrl(imageUrl);
		// Called last, so the toolbar starts visible and its five-second countdown begins as the
		// image loads.
		controller.handleTouch();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Value "1" reports through NdAnalytics and "2" through ContentHelper; any other value
		// reports nothing.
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
}
