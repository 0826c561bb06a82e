package unnamed;

/**
 * Opens a link a page's script asked for, on the UI thread: an app link the way a tap on it would,
 * any other in the web view.
 */
final class ScriptUrlRunnable implements Runnable
{
	private ZhuiEventInterface owner;
	private String url;

	ScriptUrlRunnable(ZhuiEventInterface owner, String url)
	{
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void run()
	{
		// A true result means the client handled the link itself. Only false loads the link in the
		// web view.
		if (!owner.client.shouldOverrideUrlLoading(owner.activity.webView, url)) {
			owner.activity.webView.loadUrl(url);
		}
	}
}
