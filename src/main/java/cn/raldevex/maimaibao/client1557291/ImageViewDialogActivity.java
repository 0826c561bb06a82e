/*
 * Shows one image in a dialog-style window. onCreate reads the SourceID extra and sizes the
 * request to four fifths of the display in each direction. ContentHelper builds a URL resized to
 * that box, and ImageLoader fills the image view, with the app icon as placeholder. The close
 * button's listener gets the activity, and a touch that no view consumes finishes it.
 */
package cn.raldevex.maimaibao.client1557291;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ContentHelper;
import unnamed.FileNames;
import unnamed.ImageLoader;
import unnamed.ImageViewDialogClickListener;

public class ImageViewDialogActivity extends Activity
{
	/**
	 * Read by other classes only through the static getter.
	 */
	private String sourceId;
	private ImageView imageView;
	private ImageButton closeButton;
	private int width, height;
	
	private ImageLoader loader;
	private Bitmap placeholder;
	
	public static String getSourceId(ImageViewDialogActivity activity)
	{
		return activity.sourceId;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		MyApplication.activityManager.addActivity(this);
		
		if (this.getString(R.string.analytics_type).equals("2"))
		{
			ContentHelper.onActivityCreate(this);
		}
		
		this.setContentView(R.layout.imageviewdialog);
		
		loader = new ImageLoader(this);
		
		// The icon drawable is turned into a bitmap once and shown as the placeholder while the
		// image loads.
		placeholder = FileNames.toBitmap(FileNames.fromDrawable(this.getResources().getDrawable(R.drawable.icon)));
		
		sourceId = this.getIntent().getStringExtra("SourceID");
		imageView = (ImageView) this.findViewById(R.id.image_view);
		closeButton = (ImageButton) this.findViewById(R.id.dialog_close_button);

		// Integer arithmetic truncates: a 480 by 800 display gives a 384 by 640 request.
		width = getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		height = getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
		
		loader.loadImage(this, ContentHelper.buildResizedImageUrl(this,
				sourceId, width,
				height), imageView, placeholder,
				width, height, null,
				0);
	
		closeButton.setOnClickListener(new ImageViewDialogClickListener(this));
		
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if(this.getString(R.string.analytics_type).equals("1"))
		{
			NdAnalytics.onStartSession(this);
		}
		else if(this.getString(R.string.analytics_type).equals("2"))
		{
			ContentHelper.onActivityResume(this);
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		
		if(this.getString(R.string.analytics_type).equals("1"))
		{
			NdAnalytics.onStopSession(this);
		}
		else if(this.getString(R.string.analytics_type).equals("2"))
		{
			ContentHelper.onActivityPause(this);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// onTouchEvent receives only touches no view handled, so the first such event, usually the
		// finger going down, closes the screen.
		finish();
		return super.onTouchEvent(event);
	}
}
