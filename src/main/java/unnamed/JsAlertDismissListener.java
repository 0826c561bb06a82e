package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Answers the page's alert when its dialog is closed, so the page's script goes on.
 */
final class JsAlertDismissListener implements DialogInterface.OnClickListener
{
	private JsResult result;

	JsAlertDismissListener(JsResult result)
	{
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Until confirm() is called the page's script stays blocked on the alert.
		result.confirm();
	}
}
