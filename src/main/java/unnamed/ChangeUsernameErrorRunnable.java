package unnamed;

import android.widget.Toast;

/**
 * Shows why a username change request failed (network or answer).
 */
final class ChangeUsernameErrorRunnable implements Runnable
{
	private ChangeUsernameRunnable request;
	private Exception error;

	ChangeUsernameErrorRunnable(ChangeUsernameRunnable request, Exception error)
	{
		this.request = request;
		this.error = error;
	}

	@Override
	public final void run()
	{
		// A Toast is made and shown here, so this must run on the UI thread. Only the exception's
		// message is shown.
		Toast.makeText(request.parent.owner.owner, error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
