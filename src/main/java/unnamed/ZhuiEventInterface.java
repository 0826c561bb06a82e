package unnamed;

import android.webkit.JavascriptInterface;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;

/**
 * The script interface "zhuievent" of the HTML mode screen: a page opens an app link
 * (actionitem:, link:, tel:, ...) the way a tap on it would, or closes the screen. Calls arrive on
 * a WebView thread and run on the activity's handler.
 */
public final class ZhuiEventInterface
{
	final HtmlModeActivity activity;
	final HtmlWebViewClient client;

	public ZhuiEventInterface(HtmlModeActivity activity)
	{
		this.activity = activity;
		// One client, made for this activity, serves every openUrl call.
		this.client = new HtmlWebViewClient(activity);
	}

	@JavascriptInterface
	public void openUrl(String url)
	{
		activity.handler.post(new ScriptUrlRunnable(this, url));
	}

	@JavascriptInterface
	public void close()
	{
		// Goes through the same handler, so a url posted before close is opened before the screen
		// closes.
		activity.handler.post(new FinishActivityListener(activity));
	}
}
