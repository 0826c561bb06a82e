/*
 * Shows a web page in a WebView set up from the WebModeInfo passed as a serialized intent extra.
 * That info picks full screen or a titled window, a fixed orientation and whether the toolbar
 * shows, and supplies the url that is then loaded. The toolbar and touch listeners receive the
 * activity and read or change its private state, such as the touch flags, page index and toolbar,
 * through the static accessors. The back key steps back through the WebView's history before
 * asking whether to exit. Results returned under request code 60234 can close the page, reload it
 * or return to main.
 */
package cn.raldevex.maimaibao.client1557291;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.Stack;

import unnamed.HtmlBackClickListener;
import unnamed.HtmlBackOrExitListener;
import unnamed.HtmlDragTouchListener;
import unnamed.HtmlFloatLabelListener;
import unnamed.ContentHelper;
import unnamed.DownloadPromptListener;
import unnamed.HtmlCancelDialogListener;
import unnamed.AppExitDialogListener;
import unnamed.ForwardClickListener;
import unnamed.HtmlChromeClient;
import unnamed.HtmlModeTouchListener;
import unnamed.HtmlWebViewClient;
import unnamed.HtmlPanelTouchListener;
import unnamed.ReloadClickListener;
import unnamed.WebModeInfo;
import unnamed.ZhuiEventInterface;

public class HtmlModeActivity extends Activity
{
	public WebView				webView;
	/**
	 * Appended after the app_code_int string and a dash in the parent's title each time onResume
	 * runs.
	 */
	public String				title			= "";

	public WebModeInfo			modeInfo;
	public Handler				handler			= new Handler();
	public Stack				history			= new Stack();

	private ImageView			backButton, forwardButton, menuButton, refreshButton, closeButton, hiddenIcon;
	private int					pageIndex;
	private String				url;
	private int					contentHeight;
	private LinearLayout		toolbar;
	/**
	 * Both flags start false and are read and changed only through the static accessors.
	 */
	private boolean				touchHandled;
	private boolean				touchMoved;

	public HtmlModeActivity()
	{
		touchHandled = false;
		touchMoved = false;
	}

	public static int getPageIndex(HtmlModeActivity activity)
	{
		return activity.pageIndex;
	}

	public static int setPageIndex(HtmlModeActivity activity, int pageIndex)
	{
		activity.pageIndex = pageIndex;
		return pageIndex;
	}

	public static boolean setTouchHandled(HtmlModeActivity activity, boolean touchHandled)
	{
		activity.touchHandled = touchHandled;
		return touchHandled;
	}

	public static ImageView getMenuButton(HtmlModeActivity activity)
	{
		return activity.menuButton;
	}

	public static boolean setTouchMoved(HtmlModeActivity activity, boolean touchMoved)
	{
		activity.touchMoved = touchMoved;
		return touchMoved;
	}

	public static boolean isTouchHandled(HtmlModeActivity activity)
	{
		return activity.touchHandled;
	}

	public static int getContentHeight(HtmlModeActivity activity)
	{
		return activity.contentHeight;
	}

	public static boolean isTouchMoved(HtmlModeActivity activity)
	{
		return activity.touchMoved;
	}

	public static ImageView getCloseButton(HtmlModeActivity activity)
	{
		return activity.closeButton;
	}

	public static LinearLayout getToolbar(HtmlModeActivity activity)
	{
		return activity.toolbar;
	}

	protected void onPause()
	{
		super.onPause();

		if (this.getString(R.string.analytics_type).equals("1"))
		{
			NdAnalytics.onStopSession(this);
		}
		else if (this.getString(R.string.analytics_type).equals("2"))
		{
			ContentHelper.onActivityPause(this);
		}
	}

	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		if (Configuration.ORIENTATION_LANDSCAPE != getResources().getConfiguration().orientation)
		{
			int orientation = getResources().getConfiguration().orientation;
		}

	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		
		if (this.getString(R.string.analytics_type).equals("2"))
		{
			ContentHelper.onActivityCreate(this);
		}

		// modeInfo must be present, since every later step reads it.
		modeInfo = (WebModeInfo) this.getIntent().getSerializableExtra("WebModeInfo");

		// Computed once here; on an 800-pixel-high display it is 730.
		contentHeight = this.getResources().getDisplayMetrics().heightPixels - 70;

		// Window features have to be requested before setContentView below, which is why the
		// full-screen setup comes first.
		if (modeInfo.fullScreen)
		{
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			// FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		else
		{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

			setTitle(R.string.html_back_title);
		}

		// landscape is checked first, so it wins when both flags are set; with neither, the
		// orientation is left to the system.
		if (modeInfo.landscape)
		{
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else if (modeInfo.portrait)
		{
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		this.setContentView(R.layout.webview);

		url = modeInfo.url;

		toolbar = (LinearLayout) this.findViewById(R.id.toolbar);

		backButton = (ImageView) this.findViewById(R.id.back_button);
		forwardButton = (ImageView) this.findViewById(R.id.forward_button);
		menuButton = (ImageView) this.findViewById(R.id.menu_button);
		refreshButton = (ImageView) this.findViewById(R.id.refresh_button);
		closeButton = (ImageView) this.findViewById(R.id.close_button);
		hiddenIcon = (ImageView) this.findViewById(R.id.hidden_icon);
		// The hidden icon starts out gone whatever the toolbar setting.
		hiddenIcon.setVisibility(View.GONE);

		if (modeInfo.showToolbar)
		{
			backButton.setOnClickListener(new HtmlBackClickListener(this));

			forwardButton.setOnClickListener(new ForwardClickListener(this));

			refreshButton.setOnClickListener(new ReloadClickListener(this));

			closeButton.setOnClickListener(new HtmlBackOrExitListener(this));

			// The close button gets both a click and a touch listener, and its pre-draw listener
			// below runs before each frame is drawn.
			closeButton.setOnTouchListener(new HtmlDragTouchListener(this));

			menuButton.setOnTouchListener(new HtmlPanelTouchListener(this));

			closeButton.getViewTreeObserver().addOnPreDrawListener(new HtmlFloatLabelListener(this));
		}
		else
		{
			// Without the toolbar, the close and menu buttons are hidden along with it and no
			// listeners are attached.
			closeButton.setVisibility(View.GONE);
			menuButton.setVisibility(View.GONE);
			toolbar.setVisibility(View.GONE);

		}

		webView = (WebView) this.findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);

		// 关闭密码保存提醒功能
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setSupportZoom(false);

		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.requestFocus(View.FOCUS_DOWN);

		WebSettings webSetting = webView.getSettings();

		// Database and DOM storage let page scripts keep data in the WebView.
		webSetting.setDatabaseEnabled(true);
		webSetting.setDomStorageEnabled(true);

		webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
		webView.setOnTouchListener(new HtmlModeTouchListener(this));
		webView.setDownloadListener(new DownloadPromptListener(this));
		webView.getSettings().setSupportMultipleWindows(false);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		// Before Android 4.2 a page's script could reach any Java method through the bridge object.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			// Page scripts see the bridge as the global "zhuievent" only on API 17 and later; on
			// older devices the page runs without it.
			webView.addJavascriptInterface(new ZhuiEventInterface(this), "zhuievent");
		}

		webView.setWebViewClient(new HtmlWebViewClient(this));

		//隐藏网页图片
		webView.getSettings().setBlockNetworkImage(true);
		
		// Loading comes last so the first page already uses every setting and client configured
		// above.
		webView.loadUrl(url);

		ContentHelper.logDebug("ZhuiDebug", url);
	}

	protected void onResume()
	{
		super.onResume();
		try
		{
			if (this.getString(R.string.analytics_type).equals("1"))
			{
				NdAnalytics.onStartSession(this);
			}
			else if (this.getString(R.string.analytics_type).equals("2"))
			{
				ContentHelper.onActivityResume(this);
			}

			// getParent() is null unless this activity is embedded in another one; that exception,
			// like any other here, is swallowed so resume finishes quietly.
			if (!modeInfo.fullScreen)
			{
				this.getParent().setTitle(Html.fromHtml(getString(R.string.app_code_int) + "-" + title));
			}
			else
			{
				this.requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
		catch (Exception e)
		{

		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean handled = true;

		// Back first walks the WebView's own history. Only when nothing is left does it show the
		// exit dialog, and it then returns false, reporting the key as not handled.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (webView.canGoBack())
			{
				webView.goBack();

			}
			else
			{
				AlertDialog.Builder alert = new AlertDialog.Builder(this);

				alert.setIcon(R.drawable.misc01).setTitle(R.string.exit_title).setMessage(R.string.exit_message)
						.setPositiveButton(R.string.app_ok, new AppExitDialogListener(this))
						.setNegativeButton(R.string.app_cancel, new HtmlCancelDialogListener(this)).show();
				handled = false;
			}
			return handled;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 60234 is handled; any result code besides 1, 2, 4, 6, 7 and 8 is
		// ignored.
		switch (requestCode)
		{
			case 60234:
				switch (resultCode)
				{
					case 1:
						finish();
						break;
					case 2:
						webView.reload();
						break;
					case 4:

						break;
					case 6:
						// Result 2 is passed on to this activity's own caller before it closes.
						this.setResult(2);
						finish();
						break;
					case 7:
						Intent mainIntent = new Intent(this, main.class);
						mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						// CLEAR_TOP with SINGLE_TOP brings an existing main back to the front and
						// hands it this intent instead of recreating it.
						mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(mainIntent);
						break;
					case 8:
						// Without SINGLE_TOP, CLEAR_TOP finishes a standard main already in the
						// task and starts it again, this time with RELOAD set to true.
						mainIntent = new Intent(this, main.class);
						mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						mainIntent.putExtra("RELOAD", true);
						startActivity(mainIntent);
						break;

				}
				break;
		}
	}
}
