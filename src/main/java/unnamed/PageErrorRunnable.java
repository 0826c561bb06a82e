package unnamed;

import android.widget.Toast;

/**
 * Tells the user that a page of the HTML mode screen failed to load, with the WebView's reason.
 */
final class PageErrorRunnable implements Runnable
{
	private HtmlWebViewClient client;
	private String description;

	PageErrorRunnable(HtmlWebViewClient client, String description)
	{
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run()
	{
		Toast.makeText(client.activity, client.activity.getString(2131165250) + ": " + description, Toast.LENGTH_LONG).show();
	}
}
