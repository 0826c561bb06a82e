package unnamed;

import android.widget.Toast;

/**
 * Shows why a login request failed (network or answer).
 */
final class LoginErrorRunnable implements Runnable
{
	private LoginRequestTask request;
	private Exception error;

	LoginErrorRunnable(LoginRequestTask request, Exception error)
	{
		this.request = request;
		this.error = error;
	}

	@Override
	public final void run()
	{
		// The exception's message is shown as is, using the login form's activity as context.
		Toast.makeText(request.clickListener.formView.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
