/*
 * Posted to the UI thread, it shows message as a long toast on the context reached through
 * request.parent.owner.owner.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a password change.
 */
final class ChangePasswordResultRunnable implements Runnable
{
	private ChangePasswordRunnable request;
	private String message;

	ChangePasswordResultRunnable(ChangePasswordRunnable request, String message)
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
