/*
 * Posted to the UI thread, it shows message as a long toast on the context reached through
 * request.parent.owner.owner.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a username change.
 */
final class ChangeUsernameResultRunnable implements Runnable
{
	private ChangeUsernameRunnable request;
	private String message;

	ChangeUsernameResultRunnable(ChangeUsernameRunnable request, String message)
	{
		this.request = request;
		this.message = message;
	}

	@Override
	public final void run()
	{
		Toast.makeText(request.parent.owner.owner, message, Toast.LENGTH_LONG).show();
	}
}
