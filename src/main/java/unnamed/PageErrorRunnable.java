package unnamed;

import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.R;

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
		// Toast.makeText needs a thread with a Looper, which is why this is posted. A null
		// description shows as "null".
		Toast.makeText(client.activity, client.activity.getString(R.string.load_failed) + ": " + description, Toast.LENGTH_LONG).show();
	}
}
